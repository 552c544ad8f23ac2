package co.dorbetor.testresults.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import co.dorbetor.ui.compose.extensions.rememberFlowWithLifecycle
import co.dorbetor.ui.evidence.Evidence
import co.dorbetor.ui.evidence.SubmissionOfEvidence

@Composable
fun SubmissionEvidence(
    viewModel: TestResultSubmissionViewModel
) {
    // TestResultViewState.empty is shown until the view model's state flow emits its first value.
    val state by viewModel.state.rememberFlowWithLifecycle().collectAsState(TestResultViewState.empty)
    // Each callback wraps its argument in a view event, so the inner composable never calls the
    // view model directly.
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
    SubmissionOfEvidence(
        viewState.refreshing,
        false,
        viewState.evidence,
        addEvidence,
        removeEvidence,
        submitEvidence
    )
}
