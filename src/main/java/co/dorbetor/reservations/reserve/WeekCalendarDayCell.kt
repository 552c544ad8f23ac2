/*
 * Renders one day of a week calendar by finding that day's occupancy and the start of its week,
 * then passing both to DayCell.
 */
package co.dorbetor.reservations.reserve

import androidx.compose.runtime.Composable
import co.dorbetor.data.resultentities.OccupancyWithDate
import co.dorbetor.ui.compose.components.calendar.CalendarScope
import co.dorbetor.ui.compose.components.calendar.actions.CalendarAction
import co.dorbetor.ui.compose.components.calendar.data.CalendarDay
import co.dorbetor.ui.compose.components.calendar.data.date
import co.dorbetor.ui.compose.components.calendar.data.startOfWeek

private class WeekCalendarDayCell(
    private val scope: CalendarScope,
    private val isLoading: Boolean,
    private val usage: List<OccupancyWithDate>
) {
    @Composable
    operator fun invoke(
        day: CalendarDay,
        today: CalendarDay,
        enabled: Boolean,
        actioner: (CalendarAction) -> Unit
    ) {
        val week = scope.startOfWeek(day)
        // Takes the first usage entry whose date matches the day. Occupancy is null when none
        // match, and any later entries for the same date are ignored.
        val occupancy = usage.firstOrNull { it.date == day.date() }
        DayCell(day, today, week, enabled, isLoading, occupancy, actioner)
    }
}
