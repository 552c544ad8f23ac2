/*
 * One-off effects for the Ask HR screen: exit, progress toggling, a toast and an error prompt with
 * retry.
 */
package co.dorbetor.ask

import co.dorbetor.dorbetor.arch.ViewStateEffect

sealed class AskHrViewEffect : ViewStateEffect {
    object Exit : AskHrViewEffect()

    object ShowProgress : AskHrViewEffect()
    object HideProgress : AskHrViewEffect()

    data class ShowToast(val message: Int) : AskHrViewEffect()
    /**
     * Equality compares the callback lambdas by reference.
     */
    data class ShowErrorWithRetry(
        val message: String,
        val retryLabel: String,
        val onRetry: () -> Unit,
        val onCancel: (() -> Unit)? = null
    ) : AskHrViewEffect()
}
