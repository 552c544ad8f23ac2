/*
 * Runs a CameraX photo screen that either hands a captured JPEG to a result preview screen or
 * returns a gallery pick straight to the caller. onCreate inflates a footer inside the setupExtras
 * block, shows the newest gallery image on the gallery button, and wires the cancel and gallery
 * buttons. Once the base class supplies a bound camera, setupCameraFeatures attaches tap-to-focus,
 * pinch and double-tap zoom, the zoom slider, camera swapping and the capture button. The
 * ImageCapture built for bindUsecases is kept in a field, so later rotation updates and capture
 * calls reach the same instance.
 */
package co.dorbetor.camera.capture

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.Camera
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringAction.FLAG_AF
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toFile
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import co.dorbetor.base.result.contracts.SelectMedia
import co.dorbetor.camera.R
import co.dorbetor.camera.databinding.CameraCaptureFooterBinding
import co.dorbetor.camera.internal.doOnProgressChanged
import co.dorbetor.camera.internal.getOutputDirectory
import co.dorbetor.camera.internal.percentageOf
import co.dorbetor.camera.internal.round
import co.dorbetor.camera.internal.view.CameraPreviewView
import co.dorbetor.camera.internal.writeOn
import co.dorbetor.camera.preview.CameraResultPreview
import coil.load
import coil.transform.CircleCropTransformation
import java.io.File
import java.util.concurrent.TimeUnit

class CameraCaptureView : CameraPreviewView() {

    companion object {
        fun newIntent(caller: Context): Intent = Intent(caller, CameraCaptureView::class.java)
    }

    private lateinit var cameraFooterBinding: CameraCaptureFooterBinding

    /**
     * Lazy, so the view finder's size is read on the first tap, once the view has been laid out;
     * later size changes are not reflected in this factory.
     */
    private val afPointFactory: MeteringPointFactory by lazy {
        SurfaceOrientedMeteringPointFactory(binding.viewFinder.width.toFloat(), binding.viewFinder.height.toFloat())
    }

    /**
     * Stays null until bindUsecases runs, and the safe calls below then skip rotation updates and
     * captures.
     */
    private var imageCapture: ImageCapture? = null

    /**
     * Stores each newly built use case in imageCapture as a side effect, so every rebind replaces
     * the instance that takePicture and onRotationChanged use.
     */
    private fun buildImageCapture(): ImageCapture =
        ImageCapture.Builder()
            .setCaptureMode(CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetAspectRatio(aspectRatio)
            .setTargetRotation(rotation)
            .build().also { imageCapture = it }

    override fun bindUsecases(): List<UseCase> =
        listOf(buildImageCapture())

    override fun onRotationChanged(rotation: Int) {
        super.onRotationChanged(rotation)
        // Keeps the capture rotation in step with the device, so saved photos match what the user
        // sees.
        imageCapture?.targetRotation = rotation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupExtras {
            cameraFooterBinding = CameraCaptureFooterBinding.inflate(LayoutInflater.from(context), this, true)

            loadRecentPhoto()

            // Raises the bottom of the preview by the height of the footer's capture area, read
            // when this block runs, so the preview and the footer don't overlap.
            binding.viewFinder.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = cameraFooterBinding.captureRect.height
            }

            cameraFooterBinding.upNav.setOnClickListener {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }

            cameraFooterBinding.gallery.setOnClickListener {
                selectMedia.launch(null)
            }
        }
    }

    /**
     * The base setup runs first, then the features that depend on the bound camera and provider
     * are attached.
     */
    override fun setupCameraFeatures(camera: Camera, provider: ProcessCameraProvider) {
        super.setupCameraFeatures(camera, provider)
        setupTouchInteraction(camera)
        setupFrontBackSwap(provider)
        setupZoomSlider(camera)
        setupImageCapture()
    }

    private fun setupImageCapture() {
        cameraFooterBinding.capture.setOnClickListener {
            takePicture()
        }
    }

    private fun takePicture() {
        emulateShutter()

        // The millisecond timestamp pattern keeps captures taken in quick succession from sharing
        // a file name.
        val outputFile = createFile(getOutputDirectory(), "yyyy-MM-dd-HH-mm-ss-SSS", ".jpg")
        // On success the saved Uri is used when present, otherwise the Uri of the file just
        // written.
        imageCapture?.capture(cameraExecutor, outputFile, lensFacing, onError = {
            Toast.makeText(this, "Unable to capture image", Toast.LENGTH_SHORT).show()
        }, onSuccess = { output ->
            val savedUri = output.savedUri ?: Uri.fromFile(outputFile)
            handleUri(savedUri) { uri, type ->
                val intent = Intent(this, CameraResultPreview::class.java).apply {
                    // Forwarding the result makes the preview screen reply to whoever started this
                    // one, which is why this activity finishes right after starting it.
                    flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
                    putExtra("path", uri.toFile().absolutePath)
                    setType(type)
                }
                startActivity(intent)
                finish()
            }
        })
    }

    /**
     * Runs a query with no selection or sort order and takes the last row in the order the
     * provider returns it. A null cursor or an empty result leaves the gallery button as it is.
     */
    private fun loadRecentPhoto() {
        val cursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media.DATA),
            null, null, null
        )
        if (cursor != null) {
            if (cursor.moveToLast()) {
                val filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                // Coil draws the image circle-cropped, and ic_circle is shown both while it loads
                // and if it fails.
                cameraFooterBinding.gallery.load(File(filePath)) {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                    placeholder(R.drawable.ic_circle)
                    error(R.drawable.ic_circle)
                }
            }
            cursor.close()
        }
    }

    private fun updateThumb(zoomRatio: Float) {
        val thumbBitmap = ContextCompat.getDrawable(this, R.drawable.ic_zoom_thumb)?.toBitmap()
        // Keeps the label between 1.0 and maxZoomRatio; with a maximum of 4, a reported ratio of
        // 5.2 is labelled from 4.
        val clampedRatio = zoomRatio.coerceAtLeast(1.0f).coerceAtMost(maxZoomRatio)
        cameraFooterBinding.zoom.thumb = thumbBitmap?.writeOn(this, "${clampedRatio.round(1)}x")
    }

    private fun setupZoomSlider(camera: Camera) {
        // The slider has 100 steps per unit of maximum zoom ratio, so a 4x maximum gives 400 steps.
        cameraFooterBinding.zoom.max = (maxZoomRatio * 100).toInt()
        cameraFooterBinding.zoom.doOnProgressChanged { progress, _ ->
            camera.cameraControl.setLinearZoom(progress.toFloat() / cameraFooterBinding.zoom.max)
            animateZoomIn()
        }

        // Runs on every zoom change, including pinch and double tap, so the thumb label follows
        // the camera's real zoom state.
        camera.cameraInfo.zoomState.observe(this) {
            updateThumb(it.zoomRatio)
        }
    }

    private fun setupTouchInteraction(camera: Camera) {
        val scaleDetector = ScaleGestureDetector(
            this,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    animateZoomIn()
                    val delta = detector.scaleFactor
                    // Scales the current ratio by this gesture step, so a ratio of 2.0 with a
                    // factor of 1.1 requests 2.2.
                    camera.cameraControl.setZoomRatio(currentZoomRatio * delta)
                    return true
                }
            }
        )

        val gestureDetector = GestureDetector(
            this,
            object : GestureDetector.SimpleOnGestureListener() {

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    Log.i("camera-touch", "AF recalibration")

                    // The tap position in view coordinates is normalised against the view finder
                    // size captured by afPointFactory.
                    val autoFocusPoint = afPointFactory.createPoint(e.x, e.y)
                    // Only exceptions thrown by the call itself are caught and logged. Autofocus
                    // is cancelled automatically after 5 seconds.
                    runCatching {
                        camera.cameraControl.startFocusAndMetering(
                            FocusMeteringAction.Builder(autoFocusPoint, FLAG_AF)
                                .apply { setAutoCancelDuration(5, TimeUnit.SECONDS) }
                                .build()
                        )
                    }.onFailure {
                        Log.e("camera-af", "Failed to focus", it)
                    }

                    return true
                }

                override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                    Log.i("camera-touch", "double tap")

                    // Acting only on the up event of the second tap makes the toggle fire once per
                    // double tap, and other events in the sequence are left unconsumed.
                    if (e.actionMasked == MotionEvent.ACTION_UP) {
                        animateZoomIn()
                        val isZoomedOut = currentZoomRatio == minZoomRatio
                        // Toggle between a zoomed-in level and fully zoomed out
                        cameraFooterBinding.zoom.progress = ((minZoomRatio * (if (isZoomedOut) 2 else 0) * 10).percentageOf(0f, 100f) * cameraFooterBinding.zoom.max / 100).toInt()
                        return true
                    }
                    return false
                }
            }
        )

        // The scale detector only sees events that the gesture detector did not consume.
        binding.viewFinder.setOnTouchListener { _, event ->
            if (gestureDetector.onTouchEvent(event)) return@setOnTouchListener true
            if (scaleDetector.onTouchEvent(event)) return@setOnTouchListener true
            false
        }
    }

    private fun setupFrontBackSwap(provider: ProcessCameraProvider) {
        // Hidden when canSwapCameras reports that there is no other camera to switch to.
        cameraFooterBinding.frontBack.isVisible = canSwapCameras(provider)
        cameraFooterBinding.frontBack.setOnClickListener {
            it.rotate()
            provider.swapFrontBack()
        }
    }

    private fun animateZoomIn() {
        // Every zoom action shows the slider again and restarts its slow fade-out.
        cameraFooterBinding.zoom.run {
            if (!isVisible) isVisible = true
            slowDelayFadeOut()
        }
    }

    private fun emulateShutter() {
        // Briefly shows the shutter overlay as capture feedback, then fades it out quickly.
        cameraFooterBinding.shutter.run {
            isVisible = true
            fastDelayFadeOut()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        when (keyCode) {
            // Volume down acts as a shutter button, and every other key keeps its default
            // behaviour.
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                takePicture()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the result
     * API requires.
     */
    private val selectMedia =
        registerForActivityResult(SelectMedia()) { uri ->
            if (uri != null) {
                setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra("path", uri.toString())
                    }
                )
                finish()
            }
        }
}
