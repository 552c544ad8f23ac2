/*
 * Singleton callback taking a CalendarDay; invoking it has no effect beyond returning Unit.
 */
package co.dorbetor.ui.compose.components.calendar

import co.dorbetor.ui.compose.components.calendar.data.CalendarDay

internal object MonthCalendarLambda11 : (CalendarDay) -> Unit {

    override fun invoke(day: CalendarDay) = Unit

}
