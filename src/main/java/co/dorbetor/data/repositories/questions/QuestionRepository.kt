/*
 * Wraps a QuestionSource with the current profile and the linked employers, so callers pass only
 * organization and vaccine details. Vaccines from the last load are cached, and later lookups read
 * that cache. loadVaccinationsFor must therefore run before loadVaccine or loadTypeOfVaccine can
 * return anything.
 */
package co.dorbetor.data.repositories.questions

import co.dorbetor.data.entities.Employer
import co.dorbetor.data.entities.EmployerList
import co.dorbetor.data.entities.Profile
import co.dorbetor.data.entities.vaccinations.AvailableVaccine
import co.dorbetor.data.entities.vaccinations.VaccineSubmission
import co.dorbetor.data.entities.vaccinations.VaccineType
import javax.inject.Inject
import javax.inject.Named

class QuestionRepository @Inject constructor(
        @Named("employers") private val employerStore: EmployerList,
        @Named("profile") private val profile: Profile?,
        @Named("vaccine-data-source") private val source: QuestionSource
) {

    private var data: List<AvailableVaccine> = emptyList()
    /**
     * Read from the store on every access, so submit sees employers linked after construction.
     */
    private val employers: List<Employer> get() = employerStore.linked

    suspend fun loadVaccinationsFor(organizationUid: String?): List<AvailableVaccine> {
        // A missing profile is sent as an empty uid, and the cache is replaced only when the
        // source returns without throwing.
        return source.loadVaccinationsFor(profile?.uid ?: "", organizationUid).also { data = it }
    }

    fun loadVaccine(vaxUid: String): AvailableVaccine? {
        return data.firstOrNull { it.uid == vaxUid }
    }

    /**
     * brand is matched against type uids; the result is null when either the vaccine or the type
     * is absent.
     */
    fun loadTypeOfVaccine(vaxUid: String, brand: String): VaccineType? {
        return loadVaccine(vaxUid)?.let { vaccine ->
            vaccine.types.firstOrNull { it.uid == brand }
        }
    }

    suspend fun submit(
            organizationUid: String?,
            vaccineUid: String?,
            mfgUid: String?,
            doses: Int,
            dateOfDose: String?,
            booster: Boolean,
            uri: Array<String>?,
    ): VaccineSubmission {
        // The first linked employer for the organization supplies the person uid and type; with
        // none, IllegalArgumentException is thrown.
        val employer = employers.firstOrNull { it.organizationUid == organizationUid }
        return if (employer != null) {
            val personUid = employer.accountUid
            val personType = employer.accountType
            // A null uri throws NullPointerException; otherwise the source receives a shallow
            // copy, so changes to it leave the caller's array untouched.
            source.submit(
                    profileUid = profile?.uid ?: "",
                    organizationUid = organizationUid,
                    personUid = personUid,
                    personType = personType,
                    vaccineUid = vaccineUid,
                    mfgUid = mfgUid,
                    doses = doses,
                    dateOfDose = dateOfDose,
                    booster = booster,
                    uri = uri!!.clone()
            )
        } else throw IllegalArgumentException()

    }

}
