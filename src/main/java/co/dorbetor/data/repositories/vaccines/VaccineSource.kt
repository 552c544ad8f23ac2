/*
 * Declares the backend calls the vaccine repository makes: loading an organization's vaccines for
 * a profile, submitting a dose record with any number of uri strings, and opting out. personUid
 * and personType receive the employer's account uid and type.
 */
package co.dorbetor.data.repositories.vaccines

import co.dorbetor.data.entities.vaccinations.AvailableVaccine
import co.dorbetor.data.entities.vaccinations.VaccineSubmission

interface VaccineSource {
    suspend fun loadVaccinationsFor(profileUid: String, organizationUid: String): List<AvailableVaccine>
    suspend fun submit(profileUid: String,
                       organizationUid: String,
                       personUid: String,
                       personType: String,
                       vaccineUid: String,
                       mfgUid: String,
                       doses: Int,
                       dateOfDose: String,
                       booster: Boolean,
                       additionalInfo: String,
                       vararg uri: String): VaccineSubmission
    suspend fun submitOptOut(profileUid: String,
                             organizationUid: String,
                             personUid: String,
                             personType: String): Boolean
}
