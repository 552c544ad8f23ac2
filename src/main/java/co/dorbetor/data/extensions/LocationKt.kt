/*
 * Builds a Play Services geofence from a location whose coordinates are stored as optional
 * strings.
 */
package co.dorbetor.data.extensions

import co.dorbetor.data.entities.ObservableLocation

import com.google.android.gms.location.Geofence

/**
 * Missing coordinates fall back to 0.0, so callers should check isValid first; non-numeric text
 * throws NumberFormatException.
 */
private val ObservableLocation.numericLatitude: Double
    get() {
        return latitude?.toDouble() ?: 0.0
    }

private val ObservableLocation.numericLongitude: Double
    get() {
        return longitude?.toDouble() ?: 0.0
    }

val ObservableLocation.isValid: Boolean
    get() = !this.latitude.isNullOrBlank() && !this.longitude.isNullOrBlank()

fun ObservableLocation.geofence(): Geofence {
    return Geofence.Builder()
        .setRequestId(this.uid)
        .setCircularRegion(this.numericLatitude, this.numericLongitude, radius.toFloat())
        // -1 means no expiry
        .setExpirationDuration(-1)
        .setTransitionTypes(transitions)
        .build()
}

private val transitions: Int
    get() {
        return Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT
    }
