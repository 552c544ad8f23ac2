/*
 * Helpers for taking a photo and handling the saved file. `ImageCapture.capture` saves a picture
 * straight to a given file, mirrored when the front lens is used, and reports the outcome through
 * two callbacks. `handleUri` takes a saved file `Uri`, works out its MIME type from the file
 * extension, asks the media scanner to index the file and passes the `Uri` and type on. The `View`
 * extensions run short one-shot animations: a half-turn spin, and two delayed fades that hide the
 * view.
 */
package co.dorbetor.camera.capture

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.net.toFile
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import co.dorbetor.camera.internal.ANIMATION_FAST_MILLIS
import co.dorbetor.camera.internal.ANIMATION_SLOW_MILLIS
import co.dorbetor.camera.internal.view.CameraLocation
import java.io.File
import java.util.concurrent.Executor

/**
 * Scans exactly one path with its MIME type; `block` gets the scanned path and its content `Uri`
 * only once the scanner reports back, not when this returns.
 */
fun Context.scan(filePath: String, mimeType: String?, block: (String, Uri) -> Unit) {
    MediaScannerConnection.scanFile(
        this,
        arrayOf(filePath),
        arrayOf(mimeType)) { path, uri -> block(path, uri) }
}

fun Context.handleUri(uri: Uri, handled: (uri: Uri, mimeType: String?) -> Unit) {
    Log.d("camera-capture", "Photo capture succeeded: $uri")

    // `toFile` accepts only a file-scheme `Uri` and throws for any other scheme, so content Uris
    // cannot be passed here.
    val extension = uri.toFile().extension
    // For example, extension "jpg" gives "image/jpeg"; an unknown or empty extension gives null,
    // which is passed on to both the scan and `handled`.
    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

    // If the folder selected is an external media directory, this is
    // unnecessary but otherwise other apps will not be able to access our
    // images unless we scan them using [MediaScannerConnection]
    scan(uri.toFile().absolutePath, mimeType) { _, scannedUri ->
        Log.d("camera-capture", "Image capture scanned into media store: $scannedUri")
    }

    // Runs straight away, without waiting for the scan, so the caller never receives the media
    // store `Uri`.
    handled(uri, mimeType)
}

fun View.rotate() {
    // `rotationBy` is relative to the current rotation, so repeated calls add up: 0 → 180 → 360.
    animate()
        .rotationBy(180f)
        .setDuration(500)
        .setInterpolator(FastOutSlowInInterpolator())
        .start()
}

fun View.slowDelayFadeOut() {
    this
        .animate()
        .setStartDelay(ANIMATION_SLOW_MILLIS)
        .setInterpolator(LinearOutSlowInInterpolator())
        .alpha(0f)
        .withEndAction {
            // Alpha is reset after the view is hidden, so it shows fully opaque the next time it
            // is made visible.
            visibility = View.GONE
            alpha = 1f
        }
        .start()
}

/**
 * Same as the slow fade, but with the short start delay and the default interpolator.
 */
fun View.fastDelayFadeOut() {
    this
        .animate()
        .setStartDelay(ANIMATION_FAST_MILLIS)
        .alpha(0f)
        .withEndAction {
            visibility = View.GONE
            alpha = 1f
        }
        .start()
}

fun ImageCapture.capture(
    executor: Executor,
    outputFile: File,
    lensFacing: CameraLocation,
    onError: (Throwable) -> Unit,
    onSuccess: (ImageCapture.OutputFileResults) -> Unit
) {

    // Define the options for saving the photo file
    // and configure the capture settings
    val outputFileOptions =
        ImageCapture.OutputFileOptions.Builder(outputFile)
        .setMetadata(
            ImageCapture.Metadata().apply {
                // Mirror image when using the front camera
                isReversedHorizontal = lensFacing == CameraLocation.Front
            }
        )
        .build()

    // Execute the capture request
    takePicture(
        outputFileOptions,
        executor,
        object : ImageCapture.OnImageSavedCallback {

            override fun onError(error: ImageCaptureException) {
                // Error callback
                error.printStackTrace()
                // The stack trace is printed before the error reaches the caller's handler.
                onError.invoke(error)
            }

            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                // Success callback
                onSuccess(output)
            }
        })
}
