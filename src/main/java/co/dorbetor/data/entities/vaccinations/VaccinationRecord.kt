/*
 * A vaccination entry tied to an organization, with dose counts and last dose date from JSON.
 */
package co.dorbetor.data.entities.vaccinations

import com.google.gson.annotations.SerializedName
import java.util.Date

data class VaccinationRecord(
    @SerializedName("vaccine_uid") val uid: String,
    val name: String,
    @SerializedName("organization_name") val organizationName: String,
    @SerializedName("organization_uid") val organizationUid: String,
    @SerializedName("received_doses") val dosesReceived: Int?,
    @SerializedName("total_doses") val totalDoses: Int?,
    @SerializedName("last_administered_at") val lastDose: Date?
) {
    /**
     * Needs a known totalDoses; null dosesReceived counts as 0, so 2 of 2 gives true and null of 2
     * gives false.
     */
    val hasReceivedAllDoses: Boolean
        get() = totalDoses != null && (dosesReceived ?: 0) >= totalDoses
}
