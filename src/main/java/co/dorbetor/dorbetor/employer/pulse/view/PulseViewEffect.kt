/*
 * Defines the one-off effects the pulse view reacts to: progress shown or hidden, a toast, and an
 * error with retry and optional cancel callbacks.
 */
package co.dorbetor.dorbetor.employer.pulse.view

import co.dorbetor.dorbetor.arch.ViewStateEffect

sealed class PulseViewEffect : ViewStateEffect {
    object ShowProgress : PulseViewEffect()
    object HideProgress : PulseViewEffect()
    /**
     * The toast message is an Int, unlike the String message of ShowErrorWithRetry.
     */
    data class ShowToast(val message: Int) : PulseViewEffect()
    /**
     * Error with a retry action labelled [retryLabel]; [onCancel] is optional.
     */
    data class ShowErrorWithRetry(val message: String, val retryLabel: String, val onRetry: () -> Unit, val onCancel: (() -> Unit)? = null) : PulseViewEffect()
}
