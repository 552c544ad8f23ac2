/*
 * Shows the evidence step of a test result submission as a Compose fragment. It uses the
 * activity-scoped view model, renders that model's state flow and turns the user's add, remove and
 * submit actions into events. While composed, it listens for one-off effects, which can finish the
 * activity, show a retry dialog or show a message.
 */
package co.dorbetor.testresults.view

import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import co.dorbetor.testresults.R
import co.dorbetor.ui.compose.extensions.rememberFlowWithLifecycle
import co.dorbetor.ui.compose.interop.CTGComposeFragment
import co.dorbetor.ui.evidence.Evidence
import co.dorbetor.ui.evidence.SubmissionOfEvidence
import com.dorbetor.dorbetor.ui.alignBelowStatusBar
import com.dorbetor.dorbetor.ui.showErrorRetryDialog
import com.google.android.material.appbar.MaterialToolbar

/** Displays the evidence gathered for a test result submission. */
class TestResultsEvidenceFragment : CTGComposeFragment() {

  /**
   * activityViewModels returns the activity's instance, so any other fragment in the same activity
   * that asks for this model shares its state and effects.
   */
  private val viewModel: TestResultSubmissionViewModel by activityViewModels()

  override var consumeInsets: Boolean = true
  override var fitSystemWindows: Boolean? = false
  /**
   * Supplies SOFT_INPUT_ADJUST_RESIZE, the mode in which the window resizes when the soft keyboard
   * appears.
   */
  override val updateWindowMode = { SOFT_INPUT_ADJUST_RESIZE }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Align the activity's toolbar below the status bar
    val toolbar = requireActivity().findViewById<MaterialToolbar>(R.id.toolbar)
    // The safe call skips alignment when the activity's layout has no view with this id.
    toolbar?.alignBelowStatusBar()
  }

  @Composable
  override fun Render() {
    SubmissionEvidence(viewModel)
    // Keyed on effects, so a new effects object re-registers the listener, and onDispose stops the
    // old token first so two listeners never stay active.
    DisposableEffect(viewModel.effects) {
      val token = viewModel.effects.startListening { event ->
        when {
          event == TestResultViewEffect.Exit -> {
            // Exit ends the whole hosting activity, not just this fragment.
            requireActivity().finish()
          }
          event is TestResultViewEffect.ShowErrorWithRetry -> {
            showRetryDialog(event)
          }
          event is TestResultViewEffect.ShowToast -> {
            showMessage(event.message)
          }
        }
      }
      onDispose {
        token.stopListening()
      }
    }
  }

  private fun showRetryDialog(event: TestResultViewEffect.ShowErrorWithRetry) {
    requireContext().showErrorRetryDialog(
      message = event.message,
      retryLabel = event.retryLabel,
      onRetry = event.onRetry,
      onCancel = event.onCancel
    )
  }
}

/**
 * Collects state with lifecycle awareness and hands plain values to the private overload, which
 * keeps the view model out of the rendering code.
 */
@Composable
fun SubmissionEvidence(
    viewModel: TestResultSubmissionViewModel
) {
    // TestResultViewState.Empty is shown until the view model's state flow emits its first value.
    val state by rememberFlowWithLifecycle(viewModel.state).collectAsState(TestResultViewState.Empty)
    // Each callback wraps its argument in the matching event and sends it to process.
    SubmissionEvidence(
        state,
        { viewModel.process(TestResultViewEvent.EvidenceAdded(it)) },
        { viewModel.process(TestResultViewEvent.EvidenceRemoved(it)) },
        { viewModel.process(TestResultViewEvent.SubmitTestResult(it)) }
    )
}

@Composable
private fun SubmissionEvidence(
    viewState: TestResultViewState,
    addEvidence: (Evidence) -> Unit,
    removeEvidence: (Evidence) -> Unit,
    submitEvidence: (String) -> Unit
) {
    // Passes the refreshing flag and evidence list straight through; the second argument is always
    // false here.
    SubmissionOfEvidence(
        viewState.refreshing,
        false,
        viewState.evidence,
        addEvidence,
        removeEvidence,
        submitEvidence
    )
}
