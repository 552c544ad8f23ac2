package co.dorbetor.camera.internal

import android.content.Context
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import co.dorbetor.camera.internal.view.CameraPreviewView
import java.io.File

/** Milliseconds used for UI animations */
const val ANIMATION_FAST_MILLIS = 20L
/**
 * Start delay before slowDelayFadeOut begins fading, so 3 s of full visibility.
 */
const val ANIMATION_SLOW_MILLIS = 3000L

internal fun CameraPreviewView.showImmersive() {
    // Content must draw behind the bars, or hiding them leaves empty inset areas.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    val windowInsetsController = WindowInsetsControllerCompat(window, binding.view)
    windowInsetsController.hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
    // Bars come back briefly on a swipe and then hide again.
    windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}

fun Context.getOutputDirectory(): File {
    val appContext = applicationContext

    // Use a "CTG" folder in the first external media directory, if available
    val mediaDir = externalMediaDirs.firstOrNull()?.let {
        // The result of mkdirs is ignored; the exists() check below decides whether the folder is
        // used.
        File(it, "CTG").apply { mkdirs() }
    }

    // Fall back to the app's internal files directory
    return if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir

}
