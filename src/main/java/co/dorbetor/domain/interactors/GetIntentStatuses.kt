/*
 * Loads the intent statuses from the work-intent repository and maps each one to an
 * IntentStatusItem, running both steps on the IO dispatcher.
 */
package co.dorbetor.domain.interactors

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.data.mappers.IntentStatusToItem
import co.dorbetor.data.repositories.workintents.WorkIntentRepository
import co.dorbetor.data.resultentities.IntentStatusItem
import co.dorbetor.domain.SuspendingWorkInteractor
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * The parameter type is Unit because the status lookup takes no input.
 */
class GetIntentStatuses @Inject constructor(
        private val dispatchers: AppCoroutineDispatchers,
        private val repository: WorkIntentRepository,
        private val mapper: IntentStatusToItem
) : SuspendingWorkInteractor<Unit, List<IntentStatusItem>>() {
    override suspend fun doWork(params: Unit): List<IntentStatusItem> {
        return withContext(dispatchers.io) {
            // Output order follows the repository, and mapping happens inside the same IO block.
            repository.getStatuses().map { mapper.map(it) }
        }
    }
}
