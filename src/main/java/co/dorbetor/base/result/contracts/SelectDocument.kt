/*
 * Activity-result contract that opens the system content picker, limited to PDFs and images, and
 * returns the chosen uri, or null when the user backs out.
 */
package co.dorbetor.base.result.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Picks one document or image from the device.
 */
class SelectDocument : ActivityResultContract<Void?, Uri?>() {

    /**
     * The type is a wildcard so that EXTRA_MIME_TYPES can narrow the choice to several types at
     * once.
     */
    override fun createIntent(context: Context, input: Void?): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf", "image/*"))

    /**
     * A non-OK result code gives null even when data is present.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        intent?.data?.takeIf { resultCode == Activity.RESULT_OK }
}
