/*
 * Tracks one press with a mutex that reset() locks and that release() or cancel() unlock after
 * recording the outcome, so tryAwaitRelease suspends until one of them runs; reset() must precede
 * each press.
 */
package co.dorbetor.ui.compose.utils

import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

internal class PressGestureScopeImpl(density: Density) : PressGestureScope, Density by density {

    private val mutex = Mutex(locked = false)
    private var isCanceled = false
    private var isReleased = false

    fun cancel() {
        isCanceled = true
        mutex.unlock()
    }

    fun release() {
        isReleased = true
        mutex.unlock()
    }

    fun reset() {
        // tryLock never suspends, and leaves an already locked mutex locked.
        mutex.tryLock()
        isReleased = false
        isCanceled = false
    }

    override suspend fun awaitRelease() {
        if (!tryAwaitRelease()) {
            throw GestureCancellationException("The press gesture was canceled.")
        }
    }

    override suspend fun tryAwaitRelease(): Boolean {
        // The mutex is held while pressed; this waits for release() or cancel() to unlock it.
        if (!isReleased && !isCanceled) {
            mutex.lock()
            // Unlocks again at once so other waiters also resume.
            mutex.unlock()
        }

        // False after cancel() alone; true whenever release() ran.
        return isReleased
    }
}
