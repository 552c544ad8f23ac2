/*
 * Turns an on-site reservation into a ReservationWithDate, or into null when its reservedOn value
 * is null.
 */
package co.dorbetor.data.mappers

import co.dorbetor.data.entities.reservations.OnSiteReservation
import co.dorbetor.data.entities.reservations.ReservationStatus
import co.dorbetor.data.extensions.reservedOn
import co.dorbetor.data.resultentities.ReservationWithDate
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReservationToReservationWithDates @Inject constructor() : Mapper<OnSiteReservation, ReservationWithDate?> {
    /**
     * The status text is parsed with ReservationStatus.fromString and a missing location name
     * becomes an empty string, so only a missing date makes the result null.
     */
    override suspend fun map(from: OnSiteReservation): ReservationWithDate? =
        from.reservedOn?.let { reservedOn ->
            ReservationWithDate(
                uid = from.uid,
                organizationUid = from.organizationUid,
                status = ReservationStatus.fromString(from.status),
                locationName = from.locationName.orEmpty(),
                reservedOn = reservedOn
            )
        }
}
