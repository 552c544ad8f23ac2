/*
 * Base class for each step of the flow. It binds to the host activity's view model, so every step
 * shares one state, and turns one-shot effects into UI actions.
 */
package co.dorbetor.testresults.view

import androidx.fragment.app.activityViewModels
import co.dorbetor.dorbetor.arch.fragment.CTGFragment
import com.dorbetor.dorbetor.ui.showErrorRetryDialog

abstract class BaseTestResultStepFragment :
    CTGFragment<
        TestResultViewState, TestResultViewEvent, TestResultViewEffect,
        TestResultSubmissionViewModel
        >() {

  override val viewModel: TestResultSubmissionViewModel by activityViewModels()

  override fun handleSideEffect(effect: TestResultViewEffect) {
    when (effect) {
      TestResultViewEffect.Exit -> {
        // Finishing the host activity closes the whole flow, not just this step.
        requireActivity().finish()
      }
      is TestResultViewEffect.ShowErrorWithRetry -> {
        // The dialog runs whatever retry and cancel callbacks the effect carries.
        requireContext()
            .showErrorRetryDialog(
                message = effect.message,
                retryLabel = effect.retryLabel,
                onRetry = effect.onRetry,
                onCancel = effect.onCancel,
            )
      }
      is TestResultViewEffect.ShowToast -> {
        showMessage(effect.message)
      }
    }
  }
}
