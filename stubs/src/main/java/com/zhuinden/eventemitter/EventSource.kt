// Stand-in for com.zhuinden.eventemitter.EventSource (zhuinden's event-emitter, not served here).
package com.zhuinden.eventemitter

interface EventSource<T> {

    fun interface EventObserver<T> {
        fun onEventReceived(event: T)
    }

    fun interface NotificationToken {
        fun stopListening()
    }

    fun startListening(observer: EventObserver<T>): NotificationToken
}
