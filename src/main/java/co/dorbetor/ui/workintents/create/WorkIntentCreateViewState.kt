/*
 * Holds the screen's view state: loading flags for the page, submission and calendar, the intents
 * already present, the status and location choices, and any error.
 */
package co.dorbetor.ui.workintents.create

import co.dorbetor.data.resultentities.IntentDisplay
import co.dorbetor.data.resultentities.IntentStatusItem
import co.dorbetor.data.resultentities.LocationItem
import co.dorbetor.ui.compose.common.UiError

data class WorkIntentCreateViewState(
    val loading: Boolean,
    val submitting: Boolean,
    val calendarLoading: Boolean,
    val existingWorkIntents: List<IntentDisplay>,
    val statuses: List<IntentStatusItem>,
    val locations: List<LocationItem>,
    val error: UiError?
) {
    companion object {
        /**
         * The starting state lists one empty status item instead of no statuses, while every other
         * list is empty, no flag is set and there is no error.
         */
        val Empty = WorkIntentCreateViewState(
            loading = false,
            submitting = false,
            calendarLoading = false,
            existingWorkIntents = emptyList(),
            statuses = listOf(IntentStatusItem.Empty),
            locations = emptyList(),
            error = null
        )
    }
}
