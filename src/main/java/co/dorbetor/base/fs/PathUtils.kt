package co.dorbetor.base.fs

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object PathUtils {

    /**
     * The file-system path behind [uri]: the path of a file uri, or the data column of a content
     * uri; null when the provider does not expose one.
     */
    fun getPath(context: Context, uri: Uri): String? = when (uri.scheme) {
        ContentResolver.SCHEME_FILE -> uri.path
        ContentResolver.SCHEME_CONTENT -> runCatching {
            @Suppress("DEPRECATION")
            val column = MediaStore.MediaColumns.DATA
            context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(column)
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            }
        }.getOrNull()
        else -> null
    }
}
