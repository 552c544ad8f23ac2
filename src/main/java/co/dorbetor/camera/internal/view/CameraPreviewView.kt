/*
 * Runs a full-screen CameraX preview in an activity and lets subclasses plug in use cases, overlay
 * views and per-camera setup. onCreate inflates the layout and, once the view finder is laid out,
 * fetches the camera provider, picks the back lens if present or else the front, and binds. Each
 * bind unbinds everything, binds the preview plus bindUsecases() to this activity's lifecycle,
 * stores the camera for the zoom getters and calls setupCameraFeatures. An orientation listener,
 * enabled only between onStart and onStop, keeps rotation current and reports changes.
 */
package co.dorbetor.camera.internal.view

import android.os.Bundle
import android.view.OrientationEventListener
import android.view.Surface
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import co.dorbetor.camera.databinding.CameraPreviewBinding
import co.dorbetor.camera.internal.showImmersive
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executor

/**
 * Full-screen CameraX preview. Subclasses add their use cases, their views over the preview
 * (setupExtras) and what to do once a camera is bound (setupCameraFeatures).
 */
abstract class CameraPreviewView : AppCompatActivity() {

    /**
     * Set in onCreate; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: CameraPreviewBinding

    /**
     * Capture callbacks run on the main thread.
     */
    protected val cameraExecutor: Executor by lazy { ContextCompat.getMainExecutor(this) }

    /**
     * setUpCamera sets it to the first available lens and swapFrontBack flips it; bindCamera reads
     * it on each bind.
     */
    protected var lensFacing: CameraLocation = CameraLocation.Back

    protected val aspectRatio: Int = AspectRatio.RATIO_4_3

    /**
     * Only the orientation listener changes it; each bind takes the value current at that moment
     * as the preview's target rotation.
     */
    protected var rotation: Int = Surface.ROTATION_0
        private set

    private var camera: Camera? = null

    /**
     * Each zoom getter reads 1f until a camera is bound or while CameraX has no zoom state to
     * report yet.
     */
    protected val minZoomRatio: Float
        get() = camera?.cameraInfo?.zoomState?.value?.minZoomRatio ?: 1f

    protected val maxZoomRatio: Float
        get() = camera?.cameraInfo?.zoomState?.value?.maxZoomRatio ?: 1f

    protected val currentZoomRatio: Float
        get() = camera?.cameraInfo?.zoomState?.value?.zoomRatio ?: 1f

    private val orientationListener by lazy {
        object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                if (orientation == ORIENTATION_UNKNOWN) return
                // Device degrees map to the opposite surface rotation: 100 falls in 45 until 135
                // and gives ROTATION_270, while 330 and 10 both give ROTATION_0.
                val newRotation = when (orientation) {
                    in 45 until 135 -> Surface.ROTATION_270
                    in 135 until 225 -> Surface.ROTATION_180
                    in 225 until 315 -> Surface.ROTATION_90
                    else -> Surface.ROTATION_0
                }
                // Only a change of range reaches onRotationChanged, so small tilts within one
                // range cause no callbacks.
                if (newRotation != rotation) {
                    rotation = newRotation
                    onRotationChanged(newRotation)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CameraPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showImmersive()
        // Posting to the view finder delays fetching the provider until the view is attached and
        // laid out.
        binding.viewFinder.post { setUpCamera() }
    }

    override fun onStart() {
        super.onStart()
        orientationListener.enable()
    }

    override fun onStop() {
        super.onStop()
        orientationListener.disable()
    }

    /**
     * Runs block on the container laid over the preview.
     */
    protected fun setupExtras(block: ViewGroup.() -> Unit) {
        binding.extraViews.block()
    }

    /**
     * Use cases bound together with the preview.
     */
    open fun bindUsecases(): List<UseCase> = emptyList()

    open fun onRotationChanged(rotation: Int) {}

    /**
     * Called each time a camera is bound, also after a front/back swap.
     */
    open fun setupCameraFeatures(camera: Camera, provider: ProcessCameraProvider) {}

    protected fun canSwapCameras(provider: ProcessCameraProvider): Boolean =
        provider.hasCameraAt(CameraLocation.Back) && provider.hasCameraAt(CameraLocation.Front)

    protected fun ProcessCameraProvider.swapFrontBack() {
        // Flipping and then rebinding re-runs setupCameraFeatures for the new camera, and
        // bindUsecases() is called again for it.
        lensFacing = if (lensFacing == CameraLocation.Front) CameraLocation.Back else CameraLocation.Front
        bindCamera(this)
    }

    /**
     * Locale.US keeps the formatted digits ASCII whatever the device locale; the name is the
     * current time in the given pattern followed by extension.
     */
    protected fun createFile(baseFolder: File, format: String, extension: String): File =
        File(baseFolder, SimpleDateFormat(format, Locale.US).format(System.currentTimeMillis()) + extension)

    private fun setUpCamera() {
        val providerFuture = ProcessCameraProvider.getInstance(this)
        providerFuture.addListener({
            val provider = providerFuture.get()
            // The back lens is preferred; with neither lens present the listener throws.
            lensFacing = when {
                provider.hasCameraAt(CameraLocation.Back) -> CameraLocation.Back
                provider.hasCameraAt(CameraLocation.Front) -> CameraLocation.Front
                else -> throw IllegalStateException("Back and front camera are unavailable")
            }
            bindCamera(provider)
        }, ContextCompat.getMainExecutor(this))
    }

    private fun bindCamera(provider: ProcessCameraProvider) {
        val preview = Preview.Builder()
            .setTargetAspectRatio(aspectRatio)
            .setTargetRotation(rotation)
            .build()
        // unbindAll releases the previous lens's use cases before the new set is bound to this
        // activity's lifecycle.
        provider.unbindAll()
        val boundCamera = provider.bindToLifecycle(this, lensFacing.selector, preview, *bindUsecases().toTypedArray())
        camera = boundCamera
        preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
        setupCameraFeatures(boundCamera, provider)
    }

    /**
     * If hasCamera throws, for example because camera info is unavailable, the lens counts as
     * absent instead of failing setup.
     */
    private fun ProcessCameraProvider.hasCameraAt(location: CameraLocation): Boolean =
        runCatching { hasCamera(location.selector) }.getOrDefault(false)
}
