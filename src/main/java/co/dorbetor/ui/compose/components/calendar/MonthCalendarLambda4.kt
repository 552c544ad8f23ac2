/*
 * Stateless no-op callback: accepts a CalendarDay and simply returns Unit.
 */
package co.dorbetor.ui.compose.components.calendar

import co.dorbetor.ui.compose.components.calendar.data.CalendarDay

internal object MonthCalendarLambda4 : (CalendarDay) -> Unit {

    override fun invoke(day: CalendarDay) = Unit

}
