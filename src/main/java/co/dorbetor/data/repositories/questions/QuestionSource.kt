/*
 * Contract for fetching the vaccines an organization offers and submitting a vaccination record
 * with evidence given as URI strings. Both operations suspend, so implementations can do I/O.
 */
package co.dorbetor.data.repositories.questions

import co.dorbetor.data.entities.vaccinations.AvailableVaccine
import co.dorbetor.data.entities.vaccinations.VaccineSubmission

interface QuestionSource {

    suspend fun loadVaccinationsFor(profileUid: String?, organizationUid: String?): List<AvailableVaccine>

    suspend fun submit(
            profileUid: String?,
            organizationUid: String?,
            personUid: String?,
            personType: String?,
            vaccineUid: String?,
            mfgUid: String?,
            doses: Int,
            dateOfDose: String?,
            booster: Boolean,
            uri: Array<String>?
    ): VaccineSubmission
}
