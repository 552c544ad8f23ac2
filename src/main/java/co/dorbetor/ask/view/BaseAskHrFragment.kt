/*
 * Abstract base for the ask-HR screens, which share one AskHrViewModel scoped to the
 * ask_hr_navigation graph's back stack entry instead of to each fragment, so every subclass sees
 * the same state. On creation it hands the nav controller to the view model, and it turns shared
 * effects into a back navigation, a message or a retry dialog.
 */
package co.dorbetor.ask.view

import android.os.Bundle
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import co.dorbetor.ask.AskHrViewEffect
import co.dorbetor.ask.AskHrViewEvent
import co.dorbetor.ask.AskHrViewModel
import co.dorbetor.ask.AskHrViewState
import co.dorbetor.ask.R
import co.dorbetor.dorbetor.arch.fragment.CTGFragment
import com.dorbetor.dorbetor.ui.showErrorRetryDialog

abstract class BaseAskHrFragment :
    CTGFragment<AskHrViewState, AskHrViewEvent, AskHrViewEffect, AskHrViewModel>() {

    /**
     * Lazy because findNavController needs the fragment attached; getBackStackEntry throws if the
     * graph is not on the back stack.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.ask_hr_navigation)
    }

    /**
     * Both the store and the Hilt factory come from the graph entry, so the view model lives as
     * long as that entry stays on the back stack.
     */
    override val viewModel: AskHrViewModel by createViewModelLazy(
        viewModelClass = AskHrViewModel::class,
        storeProducer = { backStackEntry.viewModelStore },
        factoryProducer = {
            HiltViewModelFactory(
                requireActivity(), backStackEntry
            )
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setNavigator(findNavController())
    }

    /**
     * A subclass that overrides this replaces all of this handling unless it calls super.
     */
    override fun handleSideEffect(effect: AskHrViewEffect) {
        when (effect) {
            AskHrViewEffect.Exit -> {
                findNavController().popBackStack()
            }
            is AskHrViewEffect.ShowToast -> showMessage(effect.message)
            is AskHrViewEffect.ShowErrorWithRetry -> {
                requireContext().showErrorRetryDialog(
                    message = effect.message,
                    retryLabel = effect.retryLabel,
                    onRetry = effect.onRetry,
                    onCancel = effect.onCancel
                )
            }
            else -> Unit
        }
    }
}
