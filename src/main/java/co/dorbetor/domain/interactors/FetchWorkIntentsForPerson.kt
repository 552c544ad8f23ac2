/*
 * Loads the work intents for one person within a date range and converts each one into an
 * IntentDisplay. The repository query and the mapping both run on the IO dispatcher through
 * withContext. The result keeps the repository's order and size, and an empty repository result
 * gives an empty list.
 */
package co.dorbetor.domain.interactors

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.data.mappers.WorkIntentMapper
import co.dorbetor.data.repositories.workintents.WorkIntentRepository
import co.dorbetor.data.resultentities.IntentDisplay
import co.dorbetor.domain.SuspendingWorkInteractor
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.withContext

class FetchWorkIntentsForPerson @Inject constructor(
        private val dispatchers: AppCoroutineDispatchers,
        private val repository: WorkIntentRepository,
        private val mapper: WorkIntentMapper
) : SuspendingWorkInteractor<FetchWorkIntentsForPerson.Params, List<IntentDisplay>>() {
    /**
     * All four values go to the repository as given; whether the start and end bounds are
     * inclusive is decided there.
     */
    data class Params(
            val personUid: String,
            val personType: String,
            val start: Date,
            val end: Date
    )
    override suspend fun doWork(params: Params): List<IntentDisplay> {
        return withContext(dispatchers.io) {
            // The map call sits inside the withContext block, so each mapper call also runs on the
            // IO dispatcher.
            repository.getIntentsForPerson(params.personUid, params.personType, params.start, params.end).map { mapper.map(it)}
        }
    }
}
