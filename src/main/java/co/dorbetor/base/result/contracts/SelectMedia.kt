package co.dorbetor.base.result.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import co.dorbetor.camera.capture.CameraCaptureView
import java.io.File

/**
 * With [useCamera], opens the camera screen, which hands back its "path" (an absolute file path
 * from a capture, or a Uri string from its gallery); otherwise picks one image from the device.
 */
class SelectMedia(private val useCamera: Boolean = false) : ActivityResultContract<Void?, Uri?>() {

    override fun createIntent(context: Context, input: Void?): Intent =
        if (useCamera) {
            CameraCaptureView.newIntent(context)
        } else {
            Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("image/*")
        }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        if (resultCode != Activity.RESULT_OK) return null
        val path = intent?.getStringExtra("path") ?: return intent?.data
        return if (path.startsWith("/")) Uri.fromFile(File(path)) else Uri.parse(path)
    }
}
