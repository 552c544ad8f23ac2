/*
 * Loads day-by-day occupancy for one fixed location and submits on-site reservation requests,
 * delegating both to the injected ReservationsSource. The location and organization uids are fixed
 * when the repository is built, and the profile uid comes from the optional profile, with an empty
 * string sent when it is null. Occupancy failures are swallowed, while submission failures
 * propagate to the caller.
 */
package co.dorbetor.data.repositories.reservations

import co.dorbetor.data.entities.Employer
import co.dorbetor.data.entities.EmployerList
import co.dorbetor.data.entities.Profile
import co.dorbetor.data.entities.reservations.OccupancyForDay
import co.dorbetor.data.entities.reservations.OnSiteReservation
import java.util.Date
import javax.inject.Inject
import javax.inject.Named

class ReservationRepository @Inject constructor(
  @param:Named("profile") private val profile: Profile?,
  @param:Named(value = "employers")private val employerStore : EmployerList,
  @param:Named("reservations-data-source") private val source: ReservationsSource,
  private val locationUid: String,
  private val organizationUid: String
) {
  /**
   * Re-read from the store on every access, so each call sees the linked employers as they are at
   * that moment.
   */
  private val employers: List<Employer>
    get() = employerStore.linked

  suspend fun loadOccupancyForLocationInRange(start: Date, end: Date): List<OccupancyForDay> {
    val result = source.loadOccupancyForLocationInRange(
        profile?.uid ?: "",
        locationUid,
        start,
        end
    )
    // Any Throwable from unwrapping is printed and turned into an empty list, so callers cannot
    // tell a failure from a range with no occupancy.
    return try {
      result.getOrThrow()
    } catch (t: Throwable) {
      t.printStackTrace()
      listOf()
    }
  }

  suspend fun submitReservationRequest(date: Date, reason: String): OnSiteReservation {
    // If no linked employer matches the organization, the person uid and type are sent as empty
    // strings instead of failing.
    val employer = employers.firstOrNull { it.organizationUid == organizationUid }

    val personUid = employer?.accountUid
    val personType = employer?.accountType

    return source.submitReservationRequest(
        profile?.uid ?: "",
        organizationUid,
        personUid ?: "",
        personType ?: "",
        locationUid, date, reason
    ).getOrThrow()
  }
}
