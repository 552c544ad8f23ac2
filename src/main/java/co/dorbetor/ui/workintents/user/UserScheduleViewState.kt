/*
 * Holds an immutable snapshot of the schedule screen's data as emitted by
 * UserScheduleViewModel.state. Empty is a starting value with no loading, no entries and no error.
 */
package co.dorbetor.ui.workintents.user

import co.dorbetor.data.resultentities.IntentDisplay
import co.dorbetor.ui.compose.common.UiError

data class UserScheduleViewState(
    val loading: Boolean,
    val schedule: List<IntentDisplay>,
    val error: UiError?
) {
    companion object {
        val Empty = UserScheduleViewState(
            loading = false,
            schedule = emptyList(),
            error = null
        )
    }
}
