/*
 * Loads every stored submission on the IO dispatcher, converts each one to a display item through
 * the mapper, and returns the items newest first.
 */
package co.dorbetor.domain.interactors

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.data.mappers.SubmissionToSubmissionItem
import co.dorbetor.data.repositories.reservations.SubmissionsRepository
import co.dorbetor.data.resultentities.SubmissionItem
import co.dorbetor.domain.SuspendingWorkInteractor
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetSubmissions @Inject constructor(
    private val repository: SubmissionsRepository,
    private val mapper: SubmissionToSubmissionItem,
    private val dispatchers: AppCoroutineDispatchers
) : SuspendingWorkInteractor<Unit, List<SubmissionItem>>() {
    override suspend fun doWork(params: Unit): List<SubmissionItem> = withContext(dispatchers.io) {
        // Submissions that the mapper turns into null are dropped before sorting, and the sort is
        // stable, so items with equal dates keep their repository order.
        repository.getSubmissions()
            .mapNotNull { submission ->
                mapper.map(submission)
            }
            .sortedByDescending { it.date }
    }
}
