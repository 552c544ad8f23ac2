/*
 * A sealed set of actions the reserve-space screen emits, so a when over them can cover every case
 * without an else branch.
 */
package co.dorbetor.reservations.reserve

import co.dorbetor.ui.compose.components.calendar.data.CalendarDay

import java.util.Date

sealed class ReserveSpaceAction {
    data class WeekChanged(val week: CalendarDay) : ReserveSpaceAction()
    data class SubmitRequest(val date: Date, val notes: String) : ReserveSpaceAction()
    object ClearError : ReserveSpaceAction()
    object Exit : ReserveSpaceAction()
}
