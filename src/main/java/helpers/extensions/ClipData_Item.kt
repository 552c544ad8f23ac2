/*
 * Resolves a clip item's uri to a file path, or an empty string when there is no uri or no path.
 */
package helpers.extensions

import android.content.ClipData
import android.content.Context

import co.dorbetor.base.extensions.getFilePath

fun ClipData.Item.getFilePath(context: Context): String {
    return uri?.getFilePath(context) ?: ""
}
