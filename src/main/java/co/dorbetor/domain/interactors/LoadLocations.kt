/*
 * Loads all locations on the IO dispatcher, maps each one to a location item and groups the items
 * by organisation name.
 */
package co.dorbetor.domain.interactors

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.data.mappers.LocationToLocationItem
import co.dorbetor.data.repositories.reservations.LocationRepository
import co.dorbetor.data.resultentities.LocationItem
import co.dorbetor.domain.SuspendingWorkInteractor
import javax.inject.Inject
import kotlinx.coroutines.withContext

class LoadLocations @Inject constructor(
    private val repository: LocationRepository,
    private val mapper: LocationToLocationItem,
    private val dispatchers: AppCoroutineDispatchers
) : SuspendingWorkInteractor<LoadLocations.Params, Map<String, List<LocationItem>>>() {

    /**
     * Params carries no data and only fills the interactor's parameter type.
     */
    object Params

    override suspend fun doWork(params: Params): Map<String, List<LocationItem>> = withContext(dispatchers.io) {
        // groupBy keeps keys in first-seen order and items in source order, so locations from orgs
        // A, B, A give keys A then B, with A's two items in their original order.
        repository.getLocations()
            .map { location ->
                mapper.map(location)
            }
            .groupBy { location ->
                location.orgName
            }
    }
}
