/*
 * Maps each lens choice to the CameraX selector used when binding the camera.
 */
package co.dorbetor.camera.internal.view

import androidx.camera.core.CameraSelector

/**
 * Which camera the preview uses.
 */
enum class CameraLocation(val selector: CameraSelector) {
    Back(CameraSelector.DEFAULT_BACK_CAMERA),
    Front(CameraSelector.DEFAULT_FRONT_CAMERA),
}
