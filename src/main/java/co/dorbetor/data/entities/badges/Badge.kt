/*
 * Describes one badge read from JSON, with annotations mapping the snake_case keys onto camelCase
 * properties; it groups reservations, screening instructions and certifications under a shared
 * ResultStatus.
 */
package co.dorbetor.data.entities.badges

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only id, compliance, reservations, instructions and nextUpdate have defaults, so every other
 * property must be passed when constructing a Badge; color is nullable but has no default.
 */
data class Badge(
    val id: Long = 0L,
    @SerializedName("compliance_instructions") val compliance: String? = null,

    val reservations: List<BadgeReservation> = emptyList(),

    @SerializedName("screening_instructions")
    val instructions: ScreeningInstruction? = null,

    @SerializedName("organization_uid")
    val organizationUid: String,

    @SerializedName("person_type")
    val personType: String,

    @SerializedName("badge_status")
    val badgeStatus: ResultStatus,

    @SerializedName("organization_name")
    val organizationName: String,

    val title: String,

    val certifications: List<Certification>,

    @SerializedName("next_update")
    val nextUpdate: Date? = null,

    @SerializedName("qr_code_url")
    val qrCodeUrl: String,

    @SerializedName("badge_color")
    val color: BadgeColor?,

    @SerializedName("person_uid")
    val personUid: String
)
