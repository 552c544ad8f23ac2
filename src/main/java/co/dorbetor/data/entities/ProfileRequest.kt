/*
 * Carries device details, app and OS versions, and push and location permission flags for a
 * profile request.
 */
package co.dorbetor.data.entities

data class ProfileRequest(
    val deviceId: String,
    val deviceType: String,
    val deviceModelName: String,
    val devicePersonalName: String,
    val pushEnabled: Boolean,
    val appVersion: String,
    val osVersion: String,
    val foregroundLocationEnabled: Boolean,
    val backgroundLocationEnabled: Boolean
)
