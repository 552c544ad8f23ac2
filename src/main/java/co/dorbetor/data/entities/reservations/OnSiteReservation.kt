/*
 * Models a reservation read from JSON, mapping snake_case keys onto Kotlin properties through
 * Gson.
 */
package co.dorbetor.data.entities.reservations

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * status stays a raw string, and ReservationStatus.fromString turns it into a typed value. With no
 * no-argument constructor, Gson builds the object without running this constructor, so missing
 * keys leave nulls rather than these defaults.
 */
data class OnSiteReservation(
        @SerializedName("public_uid") val uid: String,
        val status: String,
        @SerializedName("organization_uid") val organizationUid: String,
        @SerializedName("physical_location_uid") val locationUid: String,
        @SerializedName("physical_location_name") val locationName: String? = "",
        @SerializedName("person_uid") val personUid: String,
        @SerializedName("person_type") val personType: String,
        @SerializedName("created_at") val createdAt: Date? = null,
        @SerializedName("updated_at")val updatedAt: Date? = null,
        @SerializedName("reserved_for") val reservedFor: String,
        val reason: String)
