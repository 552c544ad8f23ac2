/*
 * Holds one reservation line for a badge: a location name and an optional reserved date. It is
 * Parcelable, and the date is written by a custom parceler.
 */
package co.dorbetor.data.resultentities

import android.os.Parcelable

import co.dorbetor.data.parcelers.DateParceler

import java.util.Date

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
data class BadgeReservationDisplay(
        val locationName: String,
        @TypeParceler<Date?, DateParceler>
        val reservedFor: Date?
        ): Parcelable
