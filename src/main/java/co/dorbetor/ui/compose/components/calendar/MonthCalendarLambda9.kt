/*
 * Singleton callback that receives a CalendarDay, ignores it and returns Unit.
 */
package co.dorbetor.ui.compose.components.calendar

import co.dorbetor.ui.compose.components.calendar.data.CalendarDay

internal object MonthCalendarLambda9 : (CalendarDay) -> Unit {

    override fun invoke(day: CalendarDay) = Unit

}
