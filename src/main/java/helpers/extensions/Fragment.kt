/*
 * Checks and requests location permissions from fragments, with a request path that varies by
 * Android version. Callers start at checkAndRequestLocationAccess: it grants at once when
 * background access is already held, and otherwise stores an OnPermissionResult on the fragment
 * and launches its single or multiple permission launcher. On Android 11 and later, foreground
 * location is requested first, and its success callback launches the background request. After a
 * denial, the real permission state decides whether the caller still gets onGranted or a dialog
 * offers the app's settings page.
 */
package helpers.extensions

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import co.dorbetor.dorbetor.arch.fragment.CTGBaseFragment
import co.dorbetor.dorbetor.arch.fragment.OnPermissionResult

import com.ctg.screener.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * True only when both coarse and fine location are granted.
 */
fun Fragment.hasLocationAccess(): Boolean {
    return locationPermissions().all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }
}

/**
 * From Android 10 (Q), background access is its own permission; before that, foreground location
 * counts as background access.
 */
fun Fragment.hasBackgroundLocationAccess(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        hasBackgroundLocationAccessQ()
    } else {
        hasBackgroundLocationAccessCompat()
    }
}

@RequiresApi(Build.VERSION_CODES.Q)
private fun Fragment.hasBackgroundLocationAccessQ(): Boolean {
    val backgroundLocationPermission = Manifest.permission.ACCESS_BACKGROUND_LOCATION
    return ContextCompat.checkSelfPermission(
        requireContext(),
        backgroundLocationPermission) == PackageManager.PERMISSION_GRANTED
}

private fun Fragment.hasBackgroundLocationAccessCompat(): Boolean {
    return hasLocationAccess()
}

private fun locationPermissions(): Array<String> {
    return arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )
}

private fun backgroundLocationPermissions(): Array<String> {
    return arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
    )
}

private fun storagePermissions(): String {
    return Manifest.permission.READ_EXTERNAL_STORAGE
}

/**
 * Convenience overload that runs onGranted on success and ignores denial.
 */
fun CTGBaseFragment.checkAndRequestLocationAccess(
    onGranted: () -> Unit
) {
    checkAndRequestLocationAccess(object : OnPermissionResult {
        override fun onGranted() {
            onGranted.invoke()
        }

        override fun onDenied() {}
    })
}

/**
 * Returns at once when background access is already held; otherwise starts the versioned request
 * flow.
 */
fun CTGBaseFragment.checkAndRequestLocationAccess(
    withResult: OnPermissionResult
) {
    if (hasBackgroundLocationAccess()) {
        withResult.onGranted()
    } else {
        requestLocationAccess(this, withResult)
    }
}

/**
 * Opens this app's details page in system settings, addressed by a package uri, so the user can
 * grant permissions there.
 */
private fun sendToSettings(fragment: CTGBaseFragment) {
    val detailsIntent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.fromParts("package", fragment.requireContext().packageName, null)
    }
    fragment.startActivity(
        detailsIntent
    )
}

/**
 * OK leads to the settings page; Cancel only closes the dialog.
 */
private fun showBackgroundLocationRationale(fragment: CTGBaseFragment) {
    MaterialAlertDialogBuilder(fragment.requireContext())
        .setTitle(R.string.enable_background_location)
        .setMessage(R.string.location_use_about)
        .setPositiveButton(android.R.string.ok) { _, _ ->
            sendToSettings(fragment)
        }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

//Handling location permissions API versioned
private fun requestLocationAccess(
    fragment: CTGBaseFragment,
    withResult: OnPermissionResult
) {
    // On Android 11 and later, background location is requested in a second step, launched from
    // the foreground request's success handler.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // 30
        val onGrantedLocation = requestLocationAccessHandle(
            fragment,
            withResult
        ) {
            // Launching this replaces fragment.onPermissionResult with the second handler, whose
            // success reports granted to the caller.
            requestLocationPermissionsImpl(
                fragment,
                requestLocationAccessHandle(fragment, withResult) { withResult.onGranted() },
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        }

        requestLocationPermissionsImpl(
            fragment,
            onGrantedLocation,
            *locationPermissions()
        )
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //29
        // On Android 10, foreground and background permissions go out in one multiple-permission
        // request.
        requestLocationPermissionsImpl(
            fragment,
            withResult,
            *(locationPermissions() + backgroundLocationPermissions())
        )
    } else {
        // Below Android 10, only coarse and fine location are requested, since background access
        // follows from them there.
        requestLocationPermissionsImpl(
            fragment,
            withResult,
            *locationPermissions()
        )
    }
}

/**
 * Wraps a success action so that a denial is rechecked: if background access is held anyway, the
 * caller is told it was granted; otherwise the rationale dialog is shown.
 */
private fun requestLocationAccessHandle(
    fragment: CTGBaseFragment,
    withResult: OnPermissionResult,
    onGranted: () -> Unit
): OnPermissionResult {
    return object : OnPermissionResult {
        override fun onGranted() {
            onGranted.invoke()
        }

        override fun onDenied() {
            if (fragment.hasBackgroundLocationAccess()) {
                withResult.onGranted()
            } else {
                showBackgroundLocationRationale(fragment)
            }
        }
    }
}

private fun requestLocationPermissionsImpl(
    fragment: CTGBaseFragment,
    withResult: OnPermissionResult,
    vararg permission: String
) {
    // The callback is set on the fragment before launch, and each request replaces the previous
    // one.
    fragment.onPermissionResult = withResult
    // One permission goes to the single launcher as a string; any other count is passed as an
    // array to the multiple launcher.
    if (permission.size == 1) {
        fragment.requestSinglePermissionLauncher.launch(permission.first())
    } else {
        fragment.requestMultiplePermissionLauncher.launch(
            permission.toList().toTypedArray()
        )
    }
}
