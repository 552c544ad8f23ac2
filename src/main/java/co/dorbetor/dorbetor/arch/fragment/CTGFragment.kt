/*
 * Base fragment that links a CTGViewModel to the view lifecycle. Once the view exists, it collects
 * the model's state stream into renderState and observes its effects into handleSideEffect.
 * Subclasses supply the model and both handlers, and both callbacks are skipped while the fragment
 * is not added.
 */
package co.dorbetor.dorbetor.arch.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import co.dorbetor.dorbetor.arch.CTGViewModel
import co.dorbetor.dorbetor.arch.ViewState
import co.dorbetor.dorbetor.arch.ViewStateEffect
import co.dorbetor.dorbetor.arch.ViewStateEvent
import co.dorbetor.dorbetor.arch.observe
import kotlinx.coroutines.flow.collect

abstract class CTGFragment<S : ViewState, E : ViewStateEvent, X : ViewStateEffect, V : CTGViewModel<S, E, X>> :
    CTGBaseFragment() {

    /**
     * Read first in onViewCreated, so it must be ready by the time the view is created.
     */
    abstract val viewModel: V

    abstract fun handleSideEffect(effect: X)

    abstract fun renderState(viewState: S)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs on the view's lifecycleScope, so it ends with the view. The isAdded check
        // skips rendering while the fragment is detached.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state
                .collect {
                    if (isAdded) {
                        renderState(it)
                    }
                }
        }

        // Effects use the observe helper bound to viewLifecycleOwner, not the coroutine collection
        // above.
        viewModel.effects
            .observe(viewLifecycleOwner) {
                if (isAdded) {
                    handleSideEffect(it)
                }
            }
    }
}
