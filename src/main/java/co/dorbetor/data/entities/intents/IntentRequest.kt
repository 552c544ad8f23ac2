/*
 * Request body for one date; Gson writes locationUid under the physical_location_uid key.
 */
package co.dorbetor.data.entities.intents

import com.google.gson.annotations.SerializedName

import java.util.Date

data class IntentRequest(
    val status: IntentStatus,
    @SerializedName("physical_location_uid")
    val locationUid: String?,
    val date: Date,
    val hidden: Boolean
)
