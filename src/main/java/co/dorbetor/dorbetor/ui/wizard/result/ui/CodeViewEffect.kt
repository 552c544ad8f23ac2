/*
 * One-off UI events for the result screen: progress toggles, two error forms, a profile refresh
 * and exit.
 */
package co.dorbetor.dorbetor.ui.wizard.result.ui

import co.dorbetor.dorbetor.arch.ViewStateEffect
import co.dorbetor.dorbetor.ui.link.ErrorBody

sealed class CodeViewEffect : ViewStateEffect {
    object ShowProgress : CodeViewEffect()
    object HideProgress : CodeViewEffect()
    /**
     * onRetry is required; retryLabel and onCancel may be null.
     */
    data class ShowErrorWithRetry(val message: String, val retryLabel: String? = null, val onRetry: () -> Unit, val onCancel: (() -> Unit)? = null) : CodeViewEffect()
    data class ShowErrorWithOk(val body: ErrorBody) : CodeViewEffect()
    object RefreshProfile : CodeViewEffect()
    object Exit : CodeViewEffect()
}
