/*
 * Wraps a VaccineSource for the current profile. loadVaccinationsFor fetches an organization's
 * vaccines and keeps them in memory, and the lookup methods search only that kept list, so they
 * need a prior load. Submit and opt-out first find the matching linked employer, then pass its
 * account uid and type to the source.
 */
package co.dorbetor.data.repositories.vaccines

import co.dorbetor.data.entities.EmployerList
import co.dorbetor.data.entities.Profile
import co.dorbetor.data.entities.vaccinations.AvailableVaccine
import co.dorbetor.data.entities.vaccinations.VaccineSubmission
import co.dorbetor.data.entities.vaccinations.VaccineType
import javax.inject.Inject
import javax.inject.Named

class VaccineRepository @Inject constructor(
    @Named("employers") private val employerStore: EmployerList,
    @Named("profile") private val profile: Profile?,
    @Named("vaccine-data-source") private val source: VaccineSource,
) {

    /**
     * Read again from employerStore on every access, so changes to the linked list show up in
     * later submits.
     */
    private val employers get() = employerStore.linked

    /**
     * Each load replaces this list rather than merging into it. It is empty until the first load,
     * so lookups return null before then.
     */
    private var data: List<AvailableVaccine> = emptyList()

    suspend fun loadVaccinationsFor(organizationUid: String): List<AvailableVaccine> {
        // A null profile sends an empty uid instead of skipping the call.
        data = source.loadVaccinationsFor(profile?.uid ?: "", organizationUid)
        return data
    }

    fun loadVaccine(vaxUid: String) =
        data.firstOrNull { it.uid == vaxUid }

    /**
     * brand is matched against a type's uid. The result is null if the vaccine or a matching type
     * is missing.
     */
    fun loadTypeOfVaccine(vaxUid: String, brand: String): VaccineType? {
        val vaccine = loadVaccine(vaxUid)
        return vaccine?.types?.firstOrNull { it.uid == brand }
    }

    suspend fun submit(
        organizationUid: String,
        vaccineUid: String,
        mfgUid: String,
        doses: Int,
        dateOfDose: String,
        booster: Boolean,
        additionalInfo: String,
        uri: Array<String>,
    ): VaccineSubmission {
        // If no linked employer matches the organization, this throws IllegalArgumentException
        // before the source is called.
        val employer = employers.firstOrNull { it.organizationUid == organizationUid }
            ?: throw IllegalArgumentException()

        return source.submit(profile?.uid ?: "",
            organizationUid,
            employer.accountUid,
            employer.accountType,
            vaccineUid,
            mfgUid,
            doses,
            dateOfDose,
            booster,
            additionalInfo,
            *uri)
    }

    suspend fun submitOptOut(organizationUid: String): Boolean {
        val employer = employers.firstOrNull { it.organizationUid == organizationUid }
            ?: throw IllegalArgumentException()

        return source.submitOptOut(profile?.uid ?: "",
            organizationUid,
            employer.accountUid,
            employer.accountType)
    }
}
