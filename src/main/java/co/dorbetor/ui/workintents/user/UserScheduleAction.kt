/*
 * Actions for the user schedule screen; ChangeMonth carries the date of the month to switch to.
 */
package co.dorbetor.ui.workintents.user

import org.threeten.bp.LocalDate

sealed class UserScheduleAction {
    data class ChangeMonth(val date: LocalDate) : UserScheduleAction()
}
