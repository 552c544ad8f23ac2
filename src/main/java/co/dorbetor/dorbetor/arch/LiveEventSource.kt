package co.dorbetor.dorbetor.arch

import androidx.lifecycle.LifecycleOwner

import com.zhuinden.eventemitter.EventSource

import kotlinx.coroutines.awaitCancellation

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
 * No lifecycle owner is involved; the observer listens until the calling coroutine is cancelled.
 */
suspend fun <T : Any> EventSource<T>.collect(eventObserver: (T) -> Unit) {
    val notificationToken = startListening(eventObserver)
    try {
        awaitCancellation()
    } finally {
        notificationToken.stopListening()
    }
}
