/*
 * Holds one submission whose person and time fields come from snake_case JSON keys through Gson;
 * submittedAt and icon may be null.
 */
package co.dorbetor.data.entities.submissions

import co.dorbetor.data.entities.CTGIcon

import com.google.gson.annotations.SerializedName

import java.util.Date

data class Submission constructor(
    @SerializedName("person_uid") val personUid: String,
    @SerializedName("person_type") val personType: String,
    @SerializedName("submitted_at") val submittedAt: Date?,
    val status: SubmissionStatus,
    val title: String,
    val description: String,
    val icon: CTGIcon?,
)
