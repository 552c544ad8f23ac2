/*
 * Draws the calendar's back-navigation button, which sends CalendarAction.MoveBack to the actioner
 * when clicked and shows a reversed NavButton as its content.
 */
package co.dorbetor.reservations.reserve

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import co.dorbetor.ui.compose.components.calendar.CalendarScope
import co.dorbetor.ui.compose.components.calendar.actions.CalendarAction
import co.dorbetor.ui.compose.components.calendar.data.CalendarDay
import co.dorbetor.ui.compose.components.calendar.data.startOfWeek
import co.dorbetor.ui.compose.components.calendar.data.toLocalDate
import org.threeten.bp.LocalDate

private class WeekCalendarNavButton(
    private val scope: CalendarScope,
    private val current: MutableState<CalendarDay>
) {
    @Composable
    operator fun invoke(actioner: (CalendarAction) -> Unit) = IconButton(
        onClick = { CalendarAction.MoveBack.let(actioner) },
        enabled = scope.startOfWeek(current.value).toLocalDate().isAfter(LocalDate.now())
    ) {
        NavButton(reverse = true)
    }
}
