/*
 * Loads reservations between two dates from the on-site schedule repository and converts each one
 * to a ReservationWithDate, with both steps on the IO dispatcher. Unlike GetOccupancyLevels, it
 * does not catch failures, so exceptions from the repository or the mapper reach the caller.
 */
package co.dorbetor.domain.interactors

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.data.mappers.ReservationToReservationWithDates
import co.dorbetor.data.repositories.reservations.OnSiteScheduleRepository
import co.dorbetor.data.resultentities.ReservationWithDate
import co.dorbetor.domain.SuspendingWorkInteractor
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetReservations @Inject constructor(
    private val repository: OnSiteScheduleRepository,
    private val mapper: ReservationToReservationWithDates,
    private val dispatchers: AppCoroutineDispatchers
) : SuspendingWorkInteractor<GetReservations.Params, List<ReservationWithDate>>() {

    override suspend fun doWork(params: Params): List<ReservationWithDate> {
        return withContext(dispatchers.io) {
            // skipCache is passed straight to the repository, which decides what it changes.
            repository.loadReservations(
                params.start, params.end, params.skipCache
            ).mapNotNull {
                mapper.map(it)
            }
        }
    }

    /**
     * skipCache defaults to false, so callers only pass it when they want it set to true.
     */
    data class Params(
        val start: Date,
        val end: Date,
        val skipCache: Boolean = false
    )
}
