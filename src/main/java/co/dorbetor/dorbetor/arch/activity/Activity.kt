/*
 * Extension helpers for an Activity. One hides the soft keyboard from whichever view holds focus.
 * The other returns the window bounds in pixels, using window metrics on API 30 and later.
 */
package co.dorbetor.dorbetor.arch.activity

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    currentFocus?.let { view ->
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun Activity.displayMetrics(): Rect {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = windowManager.currentWindowMetrics
        windowMetrics.bounds
    } else {
        // Older releases give only a width and height, so the rect is placed at the origin.
        val displayMetrics = resources.displayMetrics
        Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
    }
}
