/*
 * Stateless callback for a CalendarDay whose invoke ignores its argument and returns Unit.
 */
package co.dorbetor.ui.compose.components.calendar

import co.dorbetor.ui.compose.components.calendar.data.CalendarDay

internal object MonthCalendarLambda2 : (CalendarDay) -> Unit {

    override fun invoke(day: CalendarDay) = Unit

}
