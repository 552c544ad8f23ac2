/*
 * Walks context wrappers to find the hosting Activity, writes a file under app storage and shares
 * it through FileProvider, and checks runtime permissions.
 */
package co.dorbetor.base.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File

@Suppress("UNCHECKED_CAST")
fun <T : Activity> Context.findActivity(): T {
    var context: Context = this
    // Each ContextWrapper layer is unwrapped until an Activity appears, and any context that is
    // not a wrapper throws IllegalStateException.
    while (context !is Activity) {
        if (context is ContextWrapper) {
            context = context.baseContext
        } else {
            error("The context does not contain Activity in the context chain!")
        }
    }
    // The cast is unchecked, so asking for the wrong Activity subtype fails later in the caller,
    // not here.
    return context as T
}

/**
 * Any Throwable, from the command or from the URI lookup under the packageName.provider authority,
 * returns null.
 */
inline fun Context.pipeCommandToFile(name: String, command: (file: File) -> Unit): Uri? = try {
    val file = File("$filesDir/$name")
    command(file)
    FileProvider.getUriForFile(this, "${applicationContext.packageName}.provider", file)
} catch (e: Throwable) {
    null
}

fun Context.isPermissionGranted(permission: String) = ContextCompat.checkSelfPermission(
    this,
    permission
) == PackageManager.PERMISSION_GRANTED

// Background location is a separate permission only from Android Q onwards
fun Context.isBackgroundPermissionsGranted() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        isPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    } else {
        isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
    }
