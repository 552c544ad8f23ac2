// Stand-in for com.zhuinden.eventemitter.EventEmitter (zhuinden's event-emitter, not served here):
// events emitted while nobody listens are queued and handed to the next observer that registers.
package com.zhuinden.eventemitter

class EventEmitter<T> : EventSource<T> {

    private val observers = mutableListOf<EventSource.EventObserver<T>>()
    private val pending = ArrayDeque<T>()

    @Synchronized
    fun emit(event: T) {
        if (observers.isEmpty()) {
            pending.addLast(event)
        } else {
            observers.toList().forEach { it.onEventReceived(event) }
        }
    }

    @Synchronized
    override fun startListening(observer: EventSource.EventObserver<T>): EventSource.NotificationToken {
        observers.add(observer)
        while (pending.isNotEmpty() && observers.contains(observer)) {
            observer.onEventReceived(pending.removeFirst())
        }
        return EventSource.NotificationToken {
            synchronized(this) { observers.remove(observer) }
        }
    }
}
