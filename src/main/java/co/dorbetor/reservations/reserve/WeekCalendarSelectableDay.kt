/*
 * Predicate that marks a calendar day selectable when it is today or later, because "after
 * yesterday" includes today.
 */
package co.dorbetor.reservations.reserve

import co.dorbetor.ui.compose.components.calendar.data.CalendarDay
import co.dorbetor.ui.compose.components.calendar.data.toLocalDate
import org.threeten.bp.LocalDate

private val weekCalendarSelectableDay = { day: CalendarDay ->
    day
        .toLocalDate()
        .isAfter(LocalDate.now().minusDays(1))
}
