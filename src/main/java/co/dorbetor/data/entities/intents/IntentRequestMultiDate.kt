/*
 * Like IntentRequest but carries a list of dates; locationUid serializes as physical_location_uid.
 */
package co.dorbetor.data.entities.intents

import com.google.gson.annotations.SerializedName

import java.util.Date

data class IntentRequestMultiDate(
    val status: IntentStatus,
    @SerializedName("physical_location_uid")
    val locationUid: String?,
    val dates: List<Date>,
    val hidden: Boolean
)
