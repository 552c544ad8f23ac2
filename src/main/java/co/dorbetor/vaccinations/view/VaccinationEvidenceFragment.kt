package co.dorbetor.vaccinations.view

import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.fragment.app.activityViewModels
import co.dorbetor.ui.compose.interop.CTGComposeFragment
import com.dorbetor.dorbetor.ui.alignBelowStatusBar
import com.dorbetor.dorbetor.ui.showErrorRetryDialog
import com.google.android.material.appbar.MaterialToolbar
import com.zhuinden.eventemitter.EventSource

class VaccinationEvidenceFragment: CTGComposeFragment() {

    /**
     * The window resizes for the soft keyboard, so the fields stay visible above it.
     */
    override val updateWindowMode: () -> Int = { SOFT_INPUT_ADJUST_RESIZE }
    override var fitSystemWindows: Boolean? = false
    override var consumeInsets: Boolean = true

    /**
     * Scoped to the activity, so the submission state is shared with it and outlives this
     * fragment.
     */
    private val viewModel: VaccineSubmissionViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar belongs to the activity layout. If it is absent, the safe call skips the
        // alignment.
        requireActivity().findViewById<MaterialToolbar>(co.dorbetor.vaccinations.R.id.toolbar)?.alignBelowStatusBar()
    }

    @Composable
    override fun Render() {
        SubmissionEvidence(viewModel)
        // Keyed on the effects source, the observer is registered once and removed when this
        // leaves composition, so no effect is handled twice or after teardown.
        DisposableEffect(viewModel.effects) {
            val token = viewModel.effects.startListening(EventSource.EventObserver<VaccineViewEffect> {
                when (it) {
                    // Exit closes the whole activity, not only this fragment.
                    VaccineViewEffect.Exit -> requireActivity().finish()
                    is VaccineViewEffect.ShowErrorWithRetry -> showRetryDialog(it)
                    is VaccineViewEffect.ShowToast -> showMessage(it.message)
                }
            })

            onDispose {
                token.stopListening()
            }
        }
    }

    private fun showRetryDialog(effect: VaccineViewEffect.ShowErrorWithRetry) {
        requireContext().showErrorRetryDialog(message = effect.message,
                retryText = effect.retryLabel, onRetryAction = effect.onRetry, onCancelAction = effect.onCancel)
    }
}
