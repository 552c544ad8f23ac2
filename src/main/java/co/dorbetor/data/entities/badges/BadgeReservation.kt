/*
 * Pairs a physical location name with whom it is reserved for, mapped from snake_case keys.
 */
package co.dorbetor.data.entities.badges

import com.google.gson.annotations.SerializedName

data class BadgeReservation(
    @SerializedName("physical_location_name") val locationName: String,
    @SerializedName("reserved_for") val reservedFor: String
)
