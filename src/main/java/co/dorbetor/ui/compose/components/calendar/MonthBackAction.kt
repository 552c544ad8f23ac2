/*
 * Click handler that moves the calendar back one month and, if a listener is set, reports the day
 * one month before the given day.
 */
package co.dorbetor.ui.compose.components.calendar

import co.dorbetor.ui.compose.components.calendar.actions.CalendarAction
import co.dorbetor.ui.compose.components.calendar.data.CalendarDay

internal class MonthBackAction(
    private val actioner: (CalendarAction) -> Unit,
    private val onMonthChanged: ((day: CalendarDay) -> Unit)?,
    private val day: CalendarDay,
) : () -> Unit {
    override fun invoke() {
        actioner(CalendarAction.MoveBack)
        onMonthChanged?.invoke(day.minusMonths(1))
    }

}
