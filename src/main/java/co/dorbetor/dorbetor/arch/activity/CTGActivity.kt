/*
 * Base activity that runs a callback once a multi-permission request comes back fully granted. It
 * also turns on wide color gamut on API 26 and later, and finishes when the toolbar home button is
 * pressed. Callers set onPermissionsGranted before they launch requestPermissionLauncher.
 */
package co.dorbetor.dorbetor.arch.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

abstract class CTGActivity : AppCompatActivity() {

    /**
     * Kept until a request returns all granted. If any permission is denied, it stays set.
     */
    var onPermissionsGranted: (() -> Unit)? = null

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    fun showProgress() {

    }

    fun hideProgress() {

    }

    val requestPermissionLauncher = this.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { grantResults ->
        val granted = grantResults.all { grantResult -> grantResult.value }
        if (granted) {
            onPermissionsGranted?.invoke()
            // Cleared after one call, so a later request cannot rerun an old callback.
            onPermissionsGranted = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.colorMode = ActivityInfo.COLOR_MODE_WIDE_COLOR_GAMUT
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
