/*
 * Finds the logo of one linked employer in the variant that matches the current night-mode
 * setting, and returns null when no linked employer has that organization id.
 */
package co.dorbetor.domain.interactors

import co.dorbetor.data.entities.EmployerList
import co.dorbetor.data.persistence.NightModeSettings
import co.dorbetor.domain.SuspendingWorkInteractor
import javax.inject.Inject
import javax.inject.Named

class GetCompanyLogo @Inject constructor(
        @Named("employers") private val employerStore: EmployerList,
        private val nightModeSettings: NightModeSettings) : SuspendingWorkInteractor<GetCompanyLogo.Params, String?>() {
    data class Params(val orgUid: String)

    /**
     * Nothing here switches dispatcher, so the lookup runs on whatever context calls doWork.
     */
    override suspend fun doWork(params: Params): String? {
        /**
         * Only linked employers are searched; if several share the orgUid, the first in list order
         * wins.
         */
        val employer = employerStore.linked.firstOrNull { it.organizationUid == params.orgUid } ?: return null
        val logos = employer.logos
        return logos.logoIn(nightModeSettings.isNightModeEnabled())
    }
}
