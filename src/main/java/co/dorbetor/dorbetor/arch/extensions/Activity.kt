/*
 * Location-permission helpers for activities. The checks test coarse and fine location, or
 * background location from API 29. The request functions store the caller's callback on a
 * CTGActivity and then launch its multi-permission launcher. The callback runs at once if access
 * is already held. Otherwise it runs only after every requested permission is granted.
 */
package co.dorbetor.dorbetor.arch.extensions

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import co.dorbetor.dorbetor.arch.activity.CTGActivity

fun Activity.hasLocationAccess(): Boolean {
    val permissions = locationPermissions()
    var isGranted = true
    // Both permissions must be granted. Once isGranted turns false, the && short-circuits, so no
    // more checkSelfPermission calls are made.
    permissions.forEach {
        isGranted = isGranted &&
                (ActivityCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED)
        if (!isGranted) {
            return@forEach
        }
    }
    return isGranted
}

fun Activity.hasBackgroundLocationAccess(): Boolean {
    // Background location became its own permission in API 29. Earlier releases fall back to the
    // foreground check.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        hasBackgroundLocationAccessQ()
    else
        hasBackgroundLocationAccessCompat()
}

@TargetApi(Build.VERSION_CODES.Q)
private fun Activity.hasBackgroundLocationAccessQ(): Boolean {
    return ActivityCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
}

private fun Activity.hasBackgroundLocationAccessCompat(): Boolean {
    return hasLocationAccess()
}

private fun locationPermissions(): Array<String> = arrayOf(
    Manifest.permission.ACCESS_COARSE_LOCATION,
    Manifest.permission.ACCESS_FINE_LOCATION
)

@TargetApi(Build.VERSION_CODES.Q)
private fun backgroundLocationPermissions(): Array<String> {
    // Requests use the same API split. API 29 and later ask for background location alone, and
    // earlier releases ask for coarse and fine.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        backgroundLocationPermissionsQ()
    else
        backgroundLocationPermissionsCompat()
}

@TargetApi(Build.VERSION_CODES.Q)
private fun backgroundLocationPermissionsQ(): Array<String> = arrayOf(
    Manifest.permission.ACCESS_BACKGROUND_LOCATION
)

private fun backgroundLocationPermissionsCompat(): Array<String> = locationPermissions()

fun CTGActivity.checkAndRequestLocationAccess(onGranted: () -> Unit) {
    if (hasLocationAccess())
        onGranted()
    else
        requestLocationPermissions(onGranted)
}

fun CTGActivity.requestBackgroundLocationAccess(onGranted: () -> Unit) {
    // Unlike checkAndRequestLocationAccess, this does no grant check first. The callback is stored
    // before launch so the result handler can find it.
    onPermissionsGranted = onGranted
    requestPermissionLauncher.launch(backgroundLocationPermissions())
}

private fun CTGActivity.requestLocationPermissions(onGranted: () -> Unit) {
    val permissions = locationPermissions()
    requestLocationPermissionsImpl(onGranted, *permissions)
}

private fun CTGActivity.requestLocationPermissionsImpl(onGranted: () -> Unit, vararg permissions: String) {
    onPermissionsGranted = onGranted
    requestPermissionLauncher.launch(permissions.toList().toTypedArray())
}
