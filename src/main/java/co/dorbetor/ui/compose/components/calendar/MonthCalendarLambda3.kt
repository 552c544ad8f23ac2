/*
 * Singleton callback taking a CalendarDay that ignores it and returns Unit.
 */
package co.dorbetor.ui.compose.components.calendar

import co.dorbetor.ui.compose.components.calendar.data.CalendarDay

internal object MonthCalendarLambda3 : (CalendarDay) -> Unit {

    override fun invoke(day: CalendarDay) = Unit

}
