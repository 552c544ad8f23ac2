package co.dorbetor.testresults.view

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import co.dorbetor.dorbetor.arch.observe
import co.dorbetor.ui.compose.interop.CTGComposeFragment
import com.dorbetor.dorbetor.ui.showErrorRetryDialog

class TestResultDateSelectionFragment: CTGComposeFragment() {

    /**
     * Scoped to the activity, so every fragment of the flow shares one view model and its state.
     */
    private val viewModel by activityViewModels<TestResultSubmissionViewModel>()

    @Composable
    override fun Render() {
        DateSelection { instant ->
            viewModel.process(TestResultViewEvent.DateSelected(instant))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so effects stop when the view is destroyed.
        viewModel.effects.observe(viewLifecycleOwner) {
            // requireActivity and requireContext below throw if the fragment is detached.
            if (isAdded) {
                handleSideEffect(it)
            }
        }
    }

    private fun handleSideEffect(viewSideEffect: TestResultViewEffect) {
        when (viewSideEffect) {
            // Finishes the whole activity, not just this screen.
            TestResultViewEffect.Exit -> requireActivity().finish()
            is TestResultViewEffect.ShowErrorWithRetry -> requireContext().showErrorRetryDialog(
                message = viewSideEffect.message,
                retryLabel = viewSideEffect.retryLabel,
                onClickRetry = viewSideEffect.onRetry,
                onCancel = viewSideEffect.onCancel
            )
            is TestResultViewEffect.ShowToast -> showMessage(viewSideEffect.message)
        }
    }

}
