/*
 * Records a vaccine opt-out for one organization, identified by its uid, through VaccineRepository
 * on the IO dispatcher.
 */
package co.dorbetor.domain.interactors

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.data.repositories.vaccines.VaccineRepository
import co.dorbetor.domain.Interactor
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SubmitVaccineOptOut @Inject constructor(
    private val repository: VaccineRepository,
    private val dispatchers: AppCoroutineDispatchers
) : Interactor<SubmitVaccineOptOut.Params>() {

    override suspend fun doWork(params: Params) {
        // The caller suspends until submitOptOut returns, and errors propagate to whoever called
        // doWork.
        withContext(dispatchers.io) {
            repository.submitOptOut(params.organizationUid)
        }
    }

    data class Params(val organizationUid: String)
}
