/*
 * Shows a web view loading the URL from the launching intent's "url" extra, with a button that
 * closes the screen.
 */
package co.dorbetor.dorbetor.ui.web

import android.os.Bundle
import android.webkit.WebView

import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.arch.activity.CTGActivity

import com.google.android.material.button.MaterialButton

class WebviewActivity : CTGActivity() {
    override fun onCreate(savedInstanceStace: Bundle?) {
        super.onCreate(savedInstanceStace)

        setContentView(R.layout.activity_webview)

        findViewById<MaterialButton>(R.id.btnDismiss).setOnClickListener {
            finish()
        }
        // A missing extra falls back to an empty string instead of null.
        findViewById<WebView>(R.id.webview).loadUrl(intent.getStringExtra("url") ?: "")
    }
}
