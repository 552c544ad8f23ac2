package co.dorbetor.camera.preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import co.dorbetor.camera.capture.CameraCaptureView
import co.dorbetor.camera.databinding.CameraResultPreviewBinding
import co.dorbetor.camera.internal.rotateImageIfNeeded
import java.io.File

/**
 * Shows the photo just taken (extra "path", an absolute file path). Confirm hands the path back
 * to the activity that opened the camera; retake opens the camera again.
 */
class CameraResultPreview : AppCompatActivity() {

    private lateinit var binding: CameraResultPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CameraResultPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val path = intent.getStringExtra("path").orEmpty()
        binding.image.setImageBitmap(rotateImageIfNeeded(null, this, path))

        binding.close.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        binding.retake.setOnClickListener {
            // The camera's result still goes to the activity that opened it.
            startActivity(CameraCaptureView.newIntent(this).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT))
            finish()
        }

        binding.confirm.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra("path", path))
            finish()
        }

        binding.share.setOnClickListener {
            val uri = FileProvider.getUriForFile(this, "${applicationContext.packageName}.provider", File(path))
            val share = Intent(Intent.ACTION_SEND)
                .setType(intent.type ?: "image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(share, null))
        }
    }
}
