/*
 * Base class for screen view models that keeps the current state in a StateFlow for the UI and
 * sends one-off effects through an event emitter. State changes go through setState or addSource,
 * and each applies a function to the latest state on viewModelScope.
 */
package co.dorbetor.dorbetor.arch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zhuinden.eventemitter.EventEmitter
import com.zhuinden.eventemitter.EventSource

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

abstract class CTGViewModel<S : ViewState, E : ViewStateEvent, X : ViewStateEffect>(private val initialState: S) :
    ViewModel(), ViewModelContract<E> {
    protected val viewState = MutableStateFlow(initialState)
    val state: StateFlow<S> = viewState
    val effectsEmitter = EventEmitter<X>()

    init {
        setState { initialState }
    }

    val lastState: S
        get() = viewState.value

    val effects: EventSource<X>
        get() = effectsEmitter

    /**
     * The modifier runs in a coroutine launched on viewModelScope, so the new state is not applied
     * when this returns, and lastState may still hold the old value.
     */
    fun setState(stateModifier: S.() -> S) {
        viewModelScope.launch {
            viewState.value = viewState.value.stateModifier()
        }
    }

    fun emitEffect(effect: X) {
        effectsEmitter.emit(effect)
    }

    protected suspend fun <T> addSource(
        source: Flow<T>,
        transform: suspend S.(T) -> S
    ) {
        // Collects the source on viewModelScope and writes each transformed state to
        // viewState.
        viewModelScope.launch {
            source.collect { value ->
                viewState.value = viewState.value.transform(value)
            }
        }
    }
}
