package co.dorbetor.ui.compose.components.calendar

import co.dorbetor.ui.compose.components.calendar.data.CalendarDay

/**
 * Stateless callback for a CalendarDay whose invoke does nothing.
 */
internal object WeekCalendarLambda3 : (CalendarDay) -> Unit {

    override fun invoke(day: CalendarDay) = Unit

}
