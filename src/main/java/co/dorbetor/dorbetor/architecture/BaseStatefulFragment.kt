/*
 * Ties a fragment's view to a CTGViewModel. Once the view exists, state values are collected in a
 * coroutine bound to the view lifecycle and passed to renderState. One-off effects are observed on
 * the same lifecycle owner and passed to handleSideEffect. Subclasses supply the viewModel and
 * both handlers.
 */
package co.dorbetor.dorbetor.architecture

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import co.dorbetor.dorbetor.arch.CTGViewModel
import co.dorbetor.dorbetor.arch.ViewState
import co.dorbetor.dorbetor.arch.ViewStateEffect
import co.dorbetor.dorbetor.arch.ViewStateEvent
import co.dorbetor.dorbetor.arch.observe
import kotlinx.coroutines.flow.collect

@Deprecated("Replaced with CTGFragment")
abstract class BaseStatefulFragment<S : ViewState, E : ViewStateEvent, X : ViewStateEffect, V : CTGViewModel<S, E, X>> :
    BaseFragment() {

    /**
     * Read in onViewCreated, so it must be ready to use by then.
     */
    abstract val viewModel: V

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // State is collected in the view's scope, so rendering stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collect {
                // renderState runs only while the fragment is added to an activity.
                if (isAdded) {
                    renderState(it)
                }
            }
        }
        // Effects are bound to the view lifecycle, like state.
        viewModel.effects.observe(viewLifecycleOwner) { effect ->
            if (isAdded) {
                handleSideEffect(effect)
            }
        }
    }

    /**
     * Receives each effect that reaches the observer while the fragment is added.
     */
    abstract fun handleSideEffect(effect: X)

    /**
     * Receives each collected state value while the fragment is added.
     */
    abstract fun renderState(viewState: S)
}
