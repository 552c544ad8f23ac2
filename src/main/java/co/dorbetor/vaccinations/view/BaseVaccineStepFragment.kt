/*
 * Base for the step screens of a vaccine submission flow. Each step shares one activity-scoped
 * view model and turns its one-off effects into UI: a message, a retry dialog whose callbacks come
 * from the effect, or closing the activity.
 */
package co.dorbetor.vaccinations.view

import androidx.fragment.app.activityViewModels

import co.dorbetor.dorbetor.arch.fragment.CTGFragment

import com.dorbetor.dorbetor.ui.showErrorRetryDialog

abstract class BaseVaccineStepFragment :
    CTGFragment<VaccineViewState, VaccineViewEvent, VaccineViewEffect, VaccineSubmissionViewModel>() {

    // Shared with the hosting activity so every step works on the same submission
    override val viewModel: VaccineSubmissionViewModel by activityViewModels()

    /**
     * Effects not matched below fall to the else branch and do nothing.
     */
    override fun handleSideEffect(effect: VaccineViewEffect) {
        when (effect) {
            is VaccineViewEffect.ShowToast -> showMessage(effect.message)
            is VaccineViewEffect.ShowErrorWithRetry -> {
                // requireContext throws if the fragment is detached when the effect arrives.
                requireContext().showErrorRetryDialog(
                    message = effect.message,
                    retryLabel = effect.retryLabel,
                    onRetry = effect.onRetry,
                    onCancel = effect.onCancel,
                )
            }
            // Exit finishes the hosting activity, ending the flow for every step, not just this
            // one.
            VaccineViewEffect.Exit -> requireActivity().finish()
            else -> Unit
        }
    }
}
