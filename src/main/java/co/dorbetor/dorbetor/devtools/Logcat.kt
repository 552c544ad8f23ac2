/*
 * Dumps the logcat buffer once into a text file named by the current date and minute, returning
 * the resulting Uri, which may be null.
 */
package co.dorbetor.dorbetor.devtools

import android.content.Context
import android.net.Uri
import co.dorbetor.base.extensions.format
import co.dorbetor.base.extensions.now
import co.dorbetor.base.extensions.pipeCommandToFile

fun Context.generateLogcat(): Uri? = pipeCommandToFile("${now.format("yyyy-MM-dd_HHmm")}.txt") {
    Runtime.getRuntime().exec("logcat -d -f ${it.absolutePath}")
}
