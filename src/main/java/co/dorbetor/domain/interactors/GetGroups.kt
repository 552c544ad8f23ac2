/*
 * Fetches the groups tied to one person from the work-intent repository and converts each one into
 * a NameAndUid. The query and the mapping both run on the IO dispatcher through withContext.
 */
package co.dorbetor.domain.interactors

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.data.mappers.GroupToNameAndUid
import co.dorbetor.data.repositories.workintents.WorkIntentRepository
import co.dorbetor.data.resultentities.NameAndUid
import co.dorbetor.domain.SuspendingWorkInteractor
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetGroups @Inject constructor(
        private val dispatchers: AppCoroutineDispatchers,
        private val repository: WorkIntentRepository,
        private val mapper: GroupToNameAndUid
) : SuspendingWorkInteractor<GetGroups.Params, List<NameAndUid>>() {
    data class Params(
            val personUid: String
    )
    override suspend fun doWork(params: Params): List<NameAndUid> {
        return withContext(dispatchers.io) {
            // The result keeps the repository's order and size, with no filtering or deduplication
            // here; a person with no groups gives an empty list.
            repository.getGroups(params.personUid).map { mapper.map(it) }
        }
    }
}
