/*
 * User intents from the on-site schedule: refresh, a month change carrying its day, and requesting
 * a date.
 */
package co.dorbetor.reservations.schedule

import co.dorbetor.ui.compose.components.calendar.data.CalendarDay

sealed class OnSiteScheduleAction {
    object Refresh : OnSiteScheduleAction()
    data class OnMonthChanged(val day: CalendarDay) : OnSiteScheduleAction()
    object RequestDate : OnSiteScheduleAction()
}
