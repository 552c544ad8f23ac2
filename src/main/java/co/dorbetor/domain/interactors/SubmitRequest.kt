/*
 * Submits a reservation request, made of a date and notes, to ReservationRepository on the IO
 * dispatcher, and returns nothing.
 */
package co.dorbetor.domain.interactors

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.data.repositories.reservations.ReservationRepository
import co.dorbetor.domain.Interactor
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SubmitRequest @Inject constructor(
    private val repository: ReservationRepository,
    private val dispatchers: AppCoroutineDispatchers
) : Interactor<SubmitRequest.Params>() {
    override suspend fun doWork(params: Params) {
        // doWork suspends until the repository call finishes, and any exception it throws is not
        // caught here.
        withContext(dispatchers.io) {
            repository.submitReservationRequest(params.date, params.notes)
        }
    }

    data class Params(val date: Date, val notes: String)
}
