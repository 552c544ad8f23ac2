/*
 * Closed set of user actions on the calendar: step back, step forward, or change whether one day
 * is selected.
 */
package co.dorbetor.ui.compose.components.calendar.actions

import co.dorbetor.ui.compose.components.calendar.data.CalendarDay

sealed class CalendarAction {

  object MoveBack : CalendarAction()

  object MoveForward: CalendarAction()

  data class DaySelectionChange(val day: CalendarDay, val isSelected: Boolean) : CalendarAction()

}
