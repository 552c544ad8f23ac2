package co.dorbetor.dorbetor.arch

import androidx.lifecycle.LifecycleOwner

import com.zhuinden.eventemitter.EventSource

/**
 * Delivery goes through LiveEvent, which is given lifecycleOwner.
 */
fun <T : Any> EventSource<T>.observe(
    lifecycleOwner: LifecycleOwner,
    eventObserver: (T) -> Unit
) {
    LiveEvent(this, lifecycleOwner, eventObserver)
}

/**
 * No lifecycle owner is involved; the observer is registered through startListening directly.
 */
fun <T : Any> EventSource<T>.collect(eventObserver: (T) -> Unit) {
    startListening(eventObserver)
}
