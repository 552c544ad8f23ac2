/*
 * Ties an event listener to a lifecycle: it registers itself as an observer when built, starts
 * listening on each onStart, stops and drops the token on onStop, and removes itself on onDestroy,
 * so events reach eventObserver only while the owner is started.
 */
package co.dorbetor.dorbetor.arch

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.zhuinden.eventemitter.EventSource

/**
 * Listens to eventSource while lifecycleOwner is started and lets go of it once destroyed.
 */
class LiveEvent<T : Any>(
    private val eventSource: EventSource<T>,
    lifecycleOwner: LifecycleOwner,
    private val eventObserver: (T) -> Unit
) : DefaultLifecycleObserver {
    private var notificationToken: EventSource.NotificationToken? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        notificationToken = eventSource.startListening { eventObserver(it) }
    }

    override fun onStop(owner: LifecycleOwner) {
        notificationToken?.stopListening()
        notificationToken = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }
}
