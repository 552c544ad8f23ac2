package co.dorbetor.vaccinations.view

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import co.dorbetor.dorbetor.arch.observe
import co.dorbetor.ui.compose.interop.CTGComposeFragment
import com.dorbetor.dorbetor.ui.showErrorRetryDialog

class VaccineDateSelectionFragment : CTGComposeFragment() {

	/**
	 * Activity-scoped, so this fragment shares one submission state with other fragments in the
	 * same activity.
	 */
	private val viewModel: VaccineSubmissionViewModel by activityViewModels()

	@Composable
	override fun Render() {
		DateSelection {
			viewModel.process(VaccineViewEvent.DateSelected(it))
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		observe(viewModel.effects, viewLifecycleOwner) {
			// requireContext and requireActivity below throw when the fragment is not added.
			if (isAdded) {
				handleSideEffect(it)
			}
		}
	}

	private fun handleSideEffect(effect: VaccineViewEffect) {
		when (effect) {
			is VaccineViewEffect.ShowToast -> showMessage(effect.message)
			is VaccineViewEffect.ShowErrorWithRetry -> {
				requireContext().showErrorRetryDialog(
					message = effect.message,
					retryLabel = effect.retryLabel,
					onRetry = effect.onRetry,
					onCancel = effect.onCancel
				)
			}
			// Finishes the host activity, closing everything it hosts, not only this fragment.
			VaccineViewEffect.Exit -> requireActivity().finish()
		}
	}
}
