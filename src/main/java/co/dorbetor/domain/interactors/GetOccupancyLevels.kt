/*
 * Loads occupancy records for a date range from the reservation repository and converts each one
 * to an OccupancyWithDate with the injected mapper. doWork is the override of the
 * ResultStatusInteractor base, and it catches exceptions itself, so an Exception from loading or
 * mapping does not reach the caller.
 */
package co.dorbetor.domain.interactors

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.data.mappers.OccupancyForDayToOccupancyWithDate
import co.dorbetor.data.repositories.reservations.ReservationRepository
import co.dorbetor.data.resultentities.OccupancyWithDate
import co.dorbetor.domain.ResultStatusInteractor
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetOccupancyLevels @Inject constructor(
    private val repository: ReservationRepository,
    private val mapper: OccupancyForDayToOccupancyWithDate,
    private val dispatchers: AppCoroutineDispatchers
) : ResultStatusInteractor<GetOccupancyLevels.Params, List<OccupancyWithDate>>() {

    override suspend fun doWork(params: Params): List<OccupancyWithDate> {
        return try {
            // The repository call and the mapping both run on the IO dispatcher, and the finished
            // list is returned to the caller's context.
            withContext(dispatchers.io) {
                repository.loadOccupancyForLocationInRange(
                    params.start, params.end
                ).map {
                    // Uses map rather than mapNotNull, so each loaded record gives exactly one
                    // entry; for example, five records give five results.
                    mapper.map(it)
                }
            }
        } catch (e: Exception) {
            // Any failure while loading or mapping yields an empty list
            emptyList()
        }
    }

    /**
     * Both dates go to the repository unchanged, and nothing here checks that start comes before
     * end.
     */
    data class Params(
        val start: Date,
        val end: Date
    )
}
