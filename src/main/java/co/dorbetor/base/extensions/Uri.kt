/*
 * Reads a name, MIME type, bytes or file-system path for a uri, asking the content resolver for
 * content uris and falling back to the uri text otherwise.
 */
package co.dorbetor.base.extensions

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import co.dorbetor.base.fs.PathUtils

/**
 * The display name of a content uri, or the last path segment of any other uri.
 */
fun Uri.getFileName(context: Context): String? {
    // Only content uris have a provider to query. If the query finds no row, no column or a null
    // name, control falls through to the last path segment.
    if (scheme == ContentResolver.SCHEME_CONTENT) {
        context.contentResolver.query(this, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0) cursor.getString(index)?.let { return it }
                }
            }
    }
    return lastPathSegment
}

fun Uri.getMimeType(context: Context): String? =
    if (scheme == ContentResolver.SCHEME_CONTENT) {
        context.contentResolver.getType(this)
    } else {
        // For other uris the type comes from the extension in the uri text, lowercased so that an
        // upper-case extension still matches.
        MimeTypeMap.getFileExtensionFromUrl(toString())
            ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) }
    }

/** The bytes behind a file or content uri. */
fun Uri.readBytes(context: Context): ByteArray =
    context.contentResolver.openInputStream(this).use { it.readBytes() }

fun Uri.getFilePath(context: Context): String? = PathUtils.getPath(context, this)
