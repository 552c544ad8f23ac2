/*
 * Fetches the work-intent locations for one person from the repository on the IO dispatcher and
 * converts each one to a location item, keeping the repository's order and count.
 */
package co.dorbetor.domain.interactors

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.data.mappers.LocationToLocationItem
import co.dorbetor.data.repositories.workintents.WorkIntentRepository
import co.dorbetor.data.resultentities.LocationItem
import co.dorbetor.domain.SuspendingWorkInteractor
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetWorkIntentLocations @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val repository: WorkIntentRepository,
    private val mapper: LocationToLocationItem
) : SuspendingWorkInteractor<GetWorkIntentLocations.Params, List<LocationItem>>() {

    /**
     * personUid may be null and is passed to the repository unchanged, so the repository decides
     * what a null selects.
     */
    data class Params(
        val personUid: String?
    )

    override suspend fun doWork(params: Params) = withContext(dispatchers.io) {
        repository.getLocations(personUid = params.personUid)
            .map { location ->
                mapper.map(location)
            }
    }
}
