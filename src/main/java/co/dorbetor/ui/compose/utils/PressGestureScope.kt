package co.dorbetor.ui.compose.utils

import androidx.compose.ui.unit.Density

/**
 * Extends Density so press handlers can convert between dp and px directly.
 */
interface PressGestureScope : Density {

    /**
     * Waits for the press to be released. Throws a GestureCancellationException if the press
     * was canceled instead.
     */
    suspend fun awaitRelease()

    /**
     * Waits for the press to be released or canceled. Returns true if it was released and false
     * if it was canceled.
     */
    suspend fun tryAwaitRelease(): Boolean
}
