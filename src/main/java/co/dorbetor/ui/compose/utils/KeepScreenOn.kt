/*
 * Keeps the screen awake while this composable is in the composition, optionally forcing full
 * window brightness. It finds the host Activity by unwrapping the Context and restores both
 * settings on disposal.
 */
package co.dorbetor.ui.compose.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

@Composable
fun KeepScreenOn(maxOutBrightness: Boolean = false) {
    val context = LocalContext.current

    // Keyed on Unit, so a later change to maxOutBrightness does not rerun this effect, and
    // disposal uses the value captured here.
    DisposableEffect(Unit) {
        val activity = context.findActivity()
        val window = activity?.window ?: throw IllegalArgumentException("Required value was null.")

        val currentBrightness = window.attributes.screenBrightness
        if (maxOutBrightness) {
            window.attributes = window.attributes.apply { screenBrightness = 1f } // Max brightness
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        onDispose {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            if (maxOutBrightness && window.attributes.screenBrightness != currentBrightness) {
                window.attributes = window.attributes.apply { screenBrightness = currentBrightness } // Reset to original brightness
            }
        }
    }
}

/**
 * Follows the baseContext chain until it reaches an Activity, or returns null once a Context is
 * not a wrapper.
 */
private fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}
