package co.dorbetor.vaccinations.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import co.dorbetor.ui.compose.extensions.rememberFlowWithLifecycle
import co.dorbetor.ui.evidence.Evidence
import co.dorbetor.ui.evidence.SubmissionOfEvidence

@Composable
fun SubmissionEvidence(model: VaccineSubmissionViewModel) {
    // Shows VaccineViewState.empty until the flow first emits; collection follows the lifecycle
    // rather than running while the UI is stopped.
    val state by rememberFlowWithLifecycle(model.state).collectAsState(initial = VaccineViewState.empty)
    // Each callback only wraps its argument in a VaccineViewEvent for model.process, keeping the
    // inner overload free of the view model.
    SubmissionEvidence(
        state,
        addEvidence = { model.process(VaccineViewEvent.EvidenceAdded(it)) },
        removeEvidence = { model.process(VaccineViewEvent.EvidenceRemoved(it)) },
        submitEvidence = { model.process(VaccineViewEvent.SubmitVaccination(it)) }
    )
}

@Composable
private fun SubmissionEvidence(
    state: VaccineViewState,
    addEvidence: (Evidence) -> Unit,
    removeEvidence: (Evidence) -> Unit,
    submitEvidence: (note: String) -> Unit,
) {
    SubmissionOfEvidence(
        state.refreshing,
        state.requireEvidence,
        state.evidence,
        addEvidence = addEvidence,
        removeEvidence = removeEvidence,
        submitEvidence = submitEvidence
    )
}
