/*
 * Adapts a generic day-cell composable to the calendar's cell signature by narrowing a shared item
 * list to the elements that match each day before rendering it.
 */
package co.dorbetor.ui.compose.components.calendar

import androidx.compose.runtime.Composable
import co.dorbetor.ui.compose.components.calendar.actions.CalendarAction
import co.dorbetor.ui.compose.components.calendar.data.CalendarDay

internal class CalendarDayCellContent<T>(
    private val dayCell: @Composable (day: CalendarDay, today: CalendarDay, heightMatchParent: Boolean, items: List<T>, actioner: (CalendarAction) -> Unit) -> Unit,
    private val items: List<T>,
    private val dayFilter: (element: T, day: CalendarDay) -> Boolean,
) : @Composable (CalendarDay, CalendarDay, Boolean, (CalendarAction) -> Unit) -> Unit {

    @Composable
    override fun invoke(
        day: CalendarDay,
        today: CalendarDay,
        heightMatchParent: Boolean,
        calendarActioner: (CalendarAction) -> Unit
    ) {
        // Filter only items relevant to current day...
        val dayItems = items.filter {
            // Runs on every recomposition of the cell; if items is empty or nothing matches, the
            // cell receives an empty list.
            dayFilter(it, day)
        }

        // Each action from the cell is passed on unchanged to the calendar actioner through a new
        // wrapping lambda.
        dayCell(
            day,
            today,
            heightMatchParent,
            dayItems
        ) { action ->
            calendarActioner(action)
        }
    }
}
