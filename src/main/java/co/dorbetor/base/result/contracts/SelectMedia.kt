package co.dorbetor.base.result.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Picks one image from the device; with [includeDocuments] a PDF may be picked too.
 */
class SelectMedia(private val includeDocuments: Boolean = false) : ActivityResultContract<Void?, Uri?>() {

    override fun createIntent(context: Context, input: Void?): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("image/*")
            .putExtra(
                Intent.EXTRA_MIME_TYPES,
                if (includeDocuments) arrayOf("image/*", "application/pdf") else arrayOf("image/*")
            )

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        intent?.data?.takeIf { resultCode == Activity.RESULT_OK }
}
