/*
 * Predicate over CalendarDay that returns true for every day it is given.
 */
package co.dorbetor.ui.compose.components.calendar

import co.dorbetor.ui.compose.components.calendar.data.CalendarDay

internal object MonthCalendarLambda1 : (CalendarDay) -> Boolean {

    override fun invoke(day: CalendarDay) = true

}
