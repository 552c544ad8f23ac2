/*
 * Reports whether runtime permissions are granted to the application context, for storage, camera,
 * foreground location and background location. Each check compares
 * ContextCompat.checkSelfPermission with PERMISSION_GRANTED. Background checks branch on the SDK
 * version because ACCESS_BACKGROUND_LOCATION exists only from Android Q.
 */
package co.dorbetor.dorbetor.arch

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class PermissionChecker @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun hasStorageAccess(): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

    fun hasCameraAccess(): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Needs both coarse and fine location, and returns false at the first permission that is not
     * granted.
     */
    fun hasLocationAccess(): Boolean {
        locationPermissions().forEach {
            if (ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Below Q there is no separate background permission, so foreground location access counts as
     * background access.
     */
    fun hasBackgroundLocationAccess(): Boolean {
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) hasBackgroundLocationAccessQ()
        else hasBackgroundLocationAccessCompat()
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun hasBackgroundLocationAccessQ(): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    private fun hasBackgroundLocationAccessCompat(): Boolean  = hasLocationAccess()

    private fun locationPermissions() = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Lists the permissions a background location request would need: only the background one from
     * Q onward, or the two foreground ones before it.
     */
    private fun backgroundLocationPermissions(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) backgroundLocationPermissionsQ()
        else backgroundLocationPermissionsCompat()
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun backgroundLocationPermissionsQ() = arrayOf(
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    )

    private fun backgroundLocationPermissionsCompat() = locationPermissions()
}
