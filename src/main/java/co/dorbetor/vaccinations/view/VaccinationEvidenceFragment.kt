/*
 * Hosts the vaccination evidence screen in a Compose-backed fragment that shares
 * `VaccineSubmissionViewModel` with its activity. The UI reads the view model's state flow, and
 * user actions are turned into `VaccineViewEvent`s passed to `process`. One-off effects come
 * through `viewModel.effects` and lead to finishing the activity, a retry dialog or a message. The
 * listener for those effects lives only while `Render` stays in composition.
 */
package co.dorbetor.vaccinations.view

import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import co.dorbetor.ui.compose.extensions.rememberFlowWithLifecycle
import co.dorbetor.ui.compose.interop.CTGComposeFragment
import co.dorbetor.ui.evidence.Evidence
import co.dorbetor.ui.evidence.SubmissionOfEvidence
import com.dorbetor.dorbetor.ui.alignBelowStatusBar
import com.dorbetor.dorbetor.ui.showErrorRetryDialog
import com.google.android.material.appbar.MaterialToolbar
import com.zhuinden.eventemitter.EventSource

class VaccinationEvidenceFragment: CTGComposeFragment() {

    /**
     * Resizing the window for the keyboard keeps input fields and the submit control visible while
     * typing.
     */
    override val updateWindowMode: () -> Int = { SOFT_INPUT_ADJUST_RESIZE }
    override var fitSystemWindows: Boolean? = false
    override var consumeInsets: Boolean = true

    /**
     * Scoped to the activity, so other fragments of the same activity get the same instance and
     * state.
     */
    private val viewModel: VaccineSubmissionViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar belongs to the host activity; the safe call makes this a no-op when that
        // layout has no such view.
        requireActivity().findViewById<MaterialToolbar>(co.dorbetor.vaccinations.R.id.toolbar)?.alignBelowStatusBar()
    }

    @Composable
    override fun Render() {
        SubmissionEvidence(viewModel)
        // Keyed on the effects source, so a new source stops the old listener and registers a new
        // one.
        DisposableEffect(viewModel.effects) {
            val token = viewModel.effects.startListening(EventSource.EventObserver<VaccineViewEffect> {
                when (it) {
                    // Exit ends the whole host activity, not just this fragment.
                    VaccineViewEffect.Exit -> requireActivity().finish()
                    is VaccineViewEffect.ShowErrorWithRetry -> showRetryDialog(it)
                    is VaccineViewEffect.ShowToast -> showMessage(it.message)
                }
            })

            onDispose {
                // Unregisters on dispose so effects cannot reach a fragment that has left
                // composition.
                token.stopListening()
            }
        }
    }

    private fun showRetryDialog(effect: VaccineViewEffect.ShowErrorWithRetry) {
        requireContext().showErrorRetryDialog(message = effect.message,
                retryLabel = effect.retryLabel, onRetry = effect.onRetry, onCancel = effect.onCancel)
    }
}

@Composable
fun SubmissionEvidence(model: VaccineSubmissionViewModel) {
    // Shows VaccineViewState.Empty until the flow first emits; collection follows the lifecycle
    // rather than running while the UI is stopped.
    val state by rememberFlowWithLifecycle(model.state).collectAsState(initial = VaccineViewState.Empty)
    // Binds each UI callback to the matching view model event, keeping the inner composable free
    // of view model references.
    SubmissionEvidence(
        state,
        addEvidence = { model.process(VaccineViewEvent.EvidenceAdded(it)) },
        removeEvidence = { model.process(VaccineViewEvent.EvidenceRemoved(it)) },
        submitEvidence = { model.process(VaccineViewEvent.SubmitVaccination(it)) }
    )
}

/**
 * Stateless overload that only passes state fields and callbacks through to the shared evidence
 * UI.
 */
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
