/*
 * Maps one person's stated work intent for a day from JSON, renaming snake_case keys through Gson
 * annotations.
 */
package co.dorbetor.data.entities.intents

import com.google.gson.annotations.SerializedName

/**
 * day keeps the raw date string, while locationUid and locationName may be null when absent.
 */
data class WorkIntent(
    @SerializedName("person_uid")
    val personUid: String,
    @SerializedName("person_type")
    val personType: String,
    @SerializedName("date")
    val day: String,
    @SerializedName("work_status")
    val status: IntentStatus,
    val uid: String,
    @SerializedName("physical_location_uid")
    val locationUid: String?,
    @SerializedName("physical_location_name")
    val locationName: String?,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    val title: String,
)
