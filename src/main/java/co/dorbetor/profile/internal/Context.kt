/*
 * Builds a ProfileRequest describing this device and its permission state. It combines the device
 * record stored by the data-store component with live checks of notification settings, the
 * installed app version, the OS version and location permissions.
 */
package co.dorbetor.profile.internal

import android.Manifest
import android.content.Context

import androidx.core.app.NotificationManagerCompat

import co.dorbetor.base.extensions.isBackgroundPermissionsGranted
import co.dorbetor.base.extensions.isPermissionGranted
import co.dorbetor.dorbetor.core.di.components.ComponentLazy
import co.dorbetor.dorbetor.core.di.components.DataStoreComponent
import co.dorbetor.dorbetor.core.extensions.androidVersion
import co.dorbetor.data.entities.ProfileRequest

private val Lazy<DataStoreComponent>.dataStore
    get() = value

fun Context.generateProfileRequest(): ProfileRequest {
    // Throws IllegalStateException when no device has been stored yet, so a device record must
    // exist before a request is built.
    val device = checkNotNull(ComponentLazy(DataStoreComponent::class).dataStore.deviceManager.device)
    val notificationEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
    val appVersion = packageManager.getPackageInfo(packageName, 0).versionName
    val osVersion = androidVersion
    // The result of the coarse-location check is what fills foregroundLocationEnabled below.
    val fineLocation = isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
    val backgroundPermission = isBackgroundPermissionsGranted()
    return ProfileRequest(
        deviceId = device.id,
        deviceType = device.type,
        deviceModelName = device.model,
        devicePersonalName = device.name,
        pushEnabled = notificationEnabled,
        appVersion = appVersion,
        osVersion = osVersion,
        foregroundLocationEnabled = fineLocation,
        backgroundLocationEnabled = backgroundPermission
    )
}
