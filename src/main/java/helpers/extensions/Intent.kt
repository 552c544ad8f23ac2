/*
 * Returns the file path of the intent's data uri, or an empty string when either is missing.
 */
package helpers.extensions

import android.content.Context
import android.content.Intent

import co.dorbetor.base.fs.PathUtils

fun Intent.getFilePath(context: Context): String {
    return PathUtils.getPath(context, data ?: return "") ?: ""
}
