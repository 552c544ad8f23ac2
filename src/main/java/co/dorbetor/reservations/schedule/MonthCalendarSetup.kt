/*
 * Configures a CalendarScope each time it is invoked: weeks start on Monday, useInOutDays is
 * enabled, and each day cell is given that day's reservations from viewState. The cell's action
 * callback is wrapped so that a DaySelectionChange first stores the chosen day in selectedDay, and
 * then every action is forwarded unchanged to the calendar's own actioner.
 */
package co.dorbetor.reservations.schedule

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import co.dorbetor.base.extensions.toDate
import co.dorbetor.data.extensions.filterForDay
import co.dorbetor.ui.compose.components.calendar.CalendarScope
import co.dorbetor.ui.compose.components.calendar.actions.CalendarAction
import co.dorbetor.ui.compose.components.calendar.data.CalendarDay
import co.dorbetor.ui.compose.components.calendar.data.Day
import co.dorbetor.ui.compose.components.calendar.data.toLocalDate
import java.util.Date

class MonthCalendarSetup(
    private val viewState: OnSiteScheduleViewState,
    private val selectedDay: MutableState<Date?>,
) : (CalendarScope) -> Unit {

    override operator fun invoke(scope: CalendarScope) {
        scope.firstDayOfWeek = Day.MONDAY
        scope.useInOutDays = true

        // The whole reservation list is filtered again each time a cell is built, using the
        // calendar day converted to a Date.
        scope.day = { day: CalendarDay, today: CalendarDay, inMonth: Boolean, calendarActioner: (CalendarAction) -> Unit ->
            val reservations = viewState.reservations
                .filterForDay(day.toLocalDate().toDate())
            DayCell(day, today, inMonth, reservations, remember<(CalendarAction) -> Unit>(selectedDay, calendarActioner) {
                {
                    calendarActioner(
                        if(it is CalendarAction.DaySelectionChange) {
                            // Because selectedDay is written before calendarActioner runs, the
                            // stored Date is already updated when the calendar handles the
                            // selection.
                            selectedDay.value = it.day.toLocalDate().toDate()
                            it
                        } else {
                            it
                        }
                    )
                }
            })
        }
        scope.header = lambda_1
        scope.dayLabel = lambda_2
    }
}
