/*
 * Day predicate that returns true for every calendar day, filtering nothing out.
 */
package co.dorbetor.ui.compose.components.calendar

import co.dorbetor.ui.compose.components.calendar.data.CalendarDay

internal object AcceptAllDays: (CalendarDay) -> Boolean {
    override fun invoke(it: CalendarDay): Boolean = true
}
