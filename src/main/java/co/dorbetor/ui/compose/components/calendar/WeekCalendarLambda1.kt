package co.dorbetor.ui.compose.components.calendar

import co.dorbetor.ui.compose.components.calendar.data.CalendarDay

/**
 * Predicate over CalendarDay that returns true for any day.
 */
internal object WeekCalendarLambda1 : (CalendarDay) -> Boolean {

    override fun invoke(day: CalendarDay) = true

}
