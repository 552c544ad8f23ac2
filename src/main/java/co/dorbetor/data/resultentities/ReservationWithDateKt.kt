/*
 * Status checks over reservation lists, exposed to Java as static methods of
 * ReservationWithDateKt.
 */
@file:JvmName("ReservationWithDateKt")

package co.dorbetor.data.resultentities

import co.dorbetor.data.entities.reservations.ReservationStatus

/**
 * Unapproved and Rejected both count as failed. An empty list returns false.
 */
fun List<ReservationWithDate>.anyFailed(): Boolean =
        any { it.status is ReservationStatus.Unapproved || it.status is ReservationStatus.Rejected }

fun List<ReservationWithDate>.anyCancelled(): Boolean =
        any { it.status is ReservationStatus.Canceled }

fun List<ReservationWithDate>.anyPending(): Boolean =
        any { it.status is ReservationStatus.Pending }
