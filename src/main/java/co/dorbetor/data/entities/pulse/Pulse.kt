/*
 * Holds one pulse record, with Gson mapping snake_case JSON keys onto camelCase fields.
 */
package co.dorbetor.data.entities.pulse

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The timestamps are nullable and default to null, so callers can leave them out.
 */
data class Pulse(
    @SerializedName("person_type") val personType: String,
    @SerializedName("public_uid") val uid: String,
    val feeling: String,
    val comments: String,
    @SerializedName("created_at") val createdAt: Date? = null,
    @SerializedName("updated_at") val updatedAt: Date? = null
)
