/*
 * Loads reservations once on the IO dispatcher and converts each one to a ReservationWithDate. The
 * Params flag decides whether the repository may answer from its cache.
 */
package co.dorbetor.domain.interactors

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.data.mappers.ReservationToReservationWithDates
import co.dorbetor.data.repositories.reservations.OnSiteScheduleRepository
import co.dorbetor.data.resultentities.ReservationWithDate
import co.dorbetor.domain.ResultStatusInteractor
import javax.inject.Inject
import kotlinx.coroutines.withContext

class ObserveReservations @Inject constructor(
    private val repository: OnSiteScheduleRepository,
    private val mapper: ReservationToReservationWithDates,
    private val dispatchers: AppCoroutineDispatchers
) : ResultStatusInteractor<ObserveReservations.Params, List<ReservationWithDate>>() {

    data class Params(
        val skipCache: Boolean = false
    )

    override suspend fun doWork(params: Params): List<ReservationWithDate> {
        return withContext(dispatchers.io) {
            // mapNotNull drops any reservation that the mapper returns null for, so the result can
            // be shorter than the list the repository returned.
            repository.loadReservations(skipCache = params.skipCache)
                .mapNotNull { mapper.map(it) }
        }
    }
}
