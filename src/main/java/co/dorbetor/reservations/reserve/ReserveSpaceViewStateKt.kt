/*
 * Declares the week start used by the reservation screen's default state.
 */
@file:JvmName("ReserveSpaceViewStateKt")

package co.dorbetor.reservations.reserve

import co.dorbetor.ui.compose.components.calendar.data.Day

val FirstDayOfWeek = Day.MONDAY
