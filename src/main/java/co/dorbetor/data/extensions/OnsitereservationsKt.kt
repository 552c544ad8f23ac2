/*
 * Keeps reservations whose reservedOn equals the given date exactly.
 */
package co.dorbetor.data.extensions

import co.dorbetor.data.resultentities.ReservationWithDate

import java.util.Date

fun List<ReservationWithDate>.filterForDay(date: Date): List<ReservationWithDate> {
    // Date equality compares milliseconds, so a date carrying another time of day matches nothing.
    return filter { it.reservedOn == date }
}
