/*
 * Singleton callback taking a CalendarDay that does nothing and returns Unit.
 */
package co.dorbetor.ui.compose.components.calendar

import co.dorbetor.ui.compose.components.calendar.data.CalendarDay

internal object MonthCalendarLambda10 : (CalendarDay) -> Unit {

    override fun invoke(day: CalendarDay) = Unit

}
