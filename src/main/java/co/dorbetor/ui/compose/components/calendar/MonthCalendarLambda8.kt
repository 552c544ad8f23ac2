/*
 * Predicate over CalendarDay that accepts every day by returning true.
 */
package co.dorbetor.ui.compose.components.calendar

import co.dorbetor.ui.compose.components.calendar.data.CalendarDay

internal object MonthCalendarLambda8 : (CalendarDay) -> Boolean {

    override fun invoke(day: CalendarDay) = true

}
