package co.dorbetor.ui.compose.components.calendar

import co.dorbetor.ui.compose.components.calendar.data.CalendarDay

/**
 * Singleton callback taking a CalendarDay that ignores it and returns Unit.
 */
internal object WeekCalendarLambda2 : (CalendarDay) -> Unit {

    override fun invoke(day: CalendarDay) = Unit

}
