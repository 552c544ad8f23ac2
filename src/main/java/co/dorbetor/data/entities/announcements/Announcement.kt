/*
 * Holds one announcement decoded from JSON, with SerializedName mapping the snake_case keys onto
 * the fields; the organization name and both timestamps may be absent.
 */
package co.dorbetor.data.entities.announcements

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Announcement(
    @SerializedName("public_uid")
    val uid: String,
    val name: String,
    val contents: String,
    @SerializedName("organization_uid")
    val organizationUid: String,
    @SerializedName("organization_name")
    val organizationName: String? = null,
    @SerializedName("created_at")
    val createdAt: Date? = null,
    @SerializedName("delivery_datetime")
    val deliveredAt: Date? = null
)
