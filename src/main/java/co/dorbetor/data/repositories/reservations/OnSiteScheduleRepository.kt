/*
 * Fetches reservations for the injected profile from the named reservations source, turning a
 * failed result into an empty list after printing its stack trace.
 */
package co.dorbetor.data.repositories.reservations

import co.dorbetor.data.entities.Profile
import co.dorbetor.data.entities.reservations.OnSiteReservation
import java.util.Date
import javax.inject.Inject
import javax.inject.Named

class OnSiteScheduleRepository @Inject constructor(
    @Named("profile") private val profile: Profile?,
    @Named("reservations-data-source") private val source: ReservationsSource,
) {
    suspend fun loadReservations(start: Date? = null, end: Date? = null, skipCache: Boolean): List<OnSiteReservation> {
        // A null profile sends an empty uid. Only exceptions from getOrThrow are caught, so one
        // thrown by loadReservations itself propagates.
        return source.loadReservations(profile?.uid ?: "", start, end, skipCache).runCatching { getOrThrow() }
            .onFailure { it.printStackTrace() }
            .getOrDefault(emptyList())
    }
}
