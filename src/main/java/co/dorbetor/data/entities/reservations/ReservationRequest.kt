/*
 * Carries the fields sent when creating a reservation, serialized by Gson under the API's key
 * names.
 */
package co.dorbetor.data.entities.reservations

import com.google.gson.annotations.SerializedName

/**
 * personUid and personType go out as reservable_uid and reservable_type, and date goes out as
 * reserved_for, already formatted.
 */
data class ReservationRequest(@SerializedName("organization_uid")val organizationUid: String,
                              @SerializedName("physical_location_uid")val locationUid: String,
                              @SerializedName("reservable_uid")val personUid: String,
                              @SerializedName("reservable_type")val personType: String,
                              @SerializedName("reserved_for") val date: String,
                              val reason: String)
