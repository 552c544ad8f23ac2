/*
 * Describes a vaccination entry to submit and flattens it into a snake_case query map via
 * asQueryMap.
 */
package co.dorbetor.data.entities.vaccinations

import okhttp3.internal.toImmutableMap

data class VaccineSubmission(
    val organizationUid: String,
    val personUid: String,
    val personType: String,
    val vaccineUid: String,
    val variantUid: String,
    val receivedDoses: Int? = null,
    val dateOfDose: String,
    val booster: Boolean? = null,
    val additionalInfo: String? = null
) {
    fun asQueryMap(): Map<String, Any> {
        // These keys are always present; personUid gets no key in this map.
        val map = mutableMapOf<String, Any>(
            "organization_uid" to organizationUid,
            "person_type" to personType,
            "vaccine_uid" to vaccineUid,
            "variant_uid" to variantUid,
            "date_of_dose" to dateOfDose
        )
        // Optional values are added only when non-null, so a submission with no booster sends no
        // booster key.
        if (receivedDoses != null) map["received_doses"] = receivedDoses
        if (booster != null) map["booster"] = booster
        if (additionalInfo != null) map["additional_info"] = additionalInfo

        return map.toImmutableMap()
    }
}
