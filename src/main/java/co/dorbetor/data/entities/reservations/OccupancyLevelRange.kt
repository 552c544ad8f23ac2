/*
 * Describes a location and date span for an occupancy lookup, usable both as a Gson body and as
 * query parameters.
 */
package co.dorbetor.data.entities.reservations

import com.google.gson.annotations.SerializedName

data class OccupancyLevelRange(@SerializedName("physical_location_uid") val locationUid: String,
                               @SerializedName("begin_date") val startDate: String,
                               @SerializedName("end_date") val endDate: String) {

    /**
     * The keys repeat the SerializedName values so both forms agree, and the dates pass through as
     * given.
     */
    fun toQueryParameters(): Map<String, String> {
        return mapOf(
                "physical_location_uid" to locationUid,
                "begin_date" to startDate,
                "end_date" to endDate)
    }
}
