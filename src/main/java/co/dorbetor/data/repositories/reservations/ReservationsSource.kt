/*
 * Defines the reservation backend calls; each suspends and returns a co.dorbetor Result wrapper
 * that callers unwrap, as ReservationRepository does with getOrThrow.
 */
package co.dorbetor.data.repositories.reservations

import co.dorbetor.base.Result
import co.dorbetor.data.entities.reservations.OccupancyForDay
import co.dorbetor.data.entities.reservations.OnSiteReservation
import java.util.Date

interface ReservationsSource {
  /**
   * Unlike the occupancy query, start and end may be null here, and skipCache is passed through to
   * the implementation.
   */
  suspend fun loadReservations(profileUid: String, start: Date?, end: Date?, skipCache: Boolean): Result<List<OnSiteReservation>>
  suspend fun loadOccupancyForLocationInRange(profileUid: String, locationUid: String, start: Date, end: Date): Result<List<OccupancyForDay>>
  suspend fun submitReservationRequest(profileUid: String, organizationUid: String, personUid: String, personType: String, locationUid: String, date: Date, reason: String): Result<OnSiteReservation>
}
