/*
 * Maps each submission status from a flow onto the view model: start sets refreshing, success
 * broadcasts a profile refresh and then shows a toast and exits, and an error shows a retryable
 * message; other statuses are ignored.
 */
package co.dorbetor.vaccinations.view

import co.dorbetor.base.InvokeStatus
import co.dorbetor.vaccinations.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SubmitStatusCollector(private val viewModel: VaccineSubmissionViewModel) :
    FlowCollector<InvokeStatus> {
    override suspend fun emit(value: InvokeStatus) {
        when (value) {
            InvokeStatus.InvokeStarted -> {
                withContext(Dispatchers.Main) {
                    viewModel.setState { copy(refreshing = true) }
                }
            }
            InvokeStatus.InvokeSuccess -> {
                // The broadcast runs on the collector's current context, before the switch to
                // Main.
                viewModel.eventBus.broadcastProfileNeedsRefresh()
                withContext(Dispatchers.Main) {
                    viewModel.setState { copy(refreshing = false) }
                    viewModel.emitEffect(VaccineViewEffect.ShowToast(R.string.status_submitted))
                    // The 1500 ms pause, suspended inside the Main context, lets the toast show
                    // before Exit.
                    delay(1500)
                    viewModel.emitEffect(VaccineViewEffect.Exit)
                }
            }
            is InvokeStatus.InvokeError -> {
                withContext(Dispatchers.Main) {
                    viewModel.setState { copy(refreshing = false) }
                    // Retry processes VaccineViewEvent.OptOut again and cancel emits Exit; a null
                    // throwable message falls back to a fixed text.
                    viewModel.emitEffect(
                        VaccineViewEffect.ShowErrorWithRetry(
                            value.throwable.message ?: "Failed to submit status. Please try again",
                            retryLabel = "Retry",
                            onRetry = { viewModel.process(VaccineViewEvent.OptOut) },
                            onCancel = { viewModel.emitEffect(VaccineViewEffect.Exit) }
                        ))
                }
            }
            else -> {}
        }
    }
}
