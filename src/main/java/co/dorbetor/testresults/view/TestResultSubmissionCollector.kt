/*
 * Turns each submission status collected from a flow into view-model updates. In progress marks
 * the state refreshing. Success clears refreshing, broadcasts that the profile needs a refresh,
 * shows a confirmation toast and exits. Failure clears refreshing and shows an error whose retry
 * resubmits with the same additional info.
 */
package co.dorbetor.testresults.view

import co.dorbetor.dorbetor.network.model.Lce
import co.dorbetor.testresults.R
import kotlinx.coroutines.flow.FlowCollector

internal class TestResultSubmissionCollector(
    private val viewModel: TestResultSubmissionViewModel,
    private val additionalInfo: String?
) : FlowCollector<Lce<Unit>> {

    override suspend fun emit(value: Lce<Unit>) {
        when (value) {
            Lce.InProgress -> viewModel.setState(SetLoading)
            is Lce.Success -> {
                viewModel.setState(SetNotLoadingOnSuccess)
                viewModel.eventBus.broadcastProfileNeedsRefresh()
                viewModel.emitEffect(TestResultViewEffect.ShowToast(R.string.test_result_submitted))
                viewModel.emitEffect(TestResultViewEffect.Exit)
            }
            is Lce.Failure -> {
                // The fallback message below is used only when the exception's message is null.
                viewModel.setState(SetNotLoadingOnFailure)
                // Offer a retry of the same submission, or leave the screen
                viewModel.emitEffect(TestResultViewEffect.ShowErrorWithRetry(
                    value.exception.message ?: "Failed to submit Test Results. Please try again",
                    "Retry",
                    RetrySubmit(viewModel, additionalInfo),
                    EmitExit(viewModel)
                ))
            }
        }
    }
}
