/*
 * Flat view of a reservation: its ids, status, location name and a non-null reservation date.
 */
package co.dorbetor.data.resultentities

import co.dorbetor.data.entities.reservations.ReservationStatus
import java.util.Date

data class ReservationWithDate(
        val uid: String,
        val organizationUid: String,
        val status: ReservationStatus,
        val locationName: String,
        val reservedOn: Date)
