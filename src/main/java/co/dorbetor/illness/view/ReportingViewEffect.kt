/*
 * Declares the closed set of one-shot effects the reporting view can be told to perform. Progress
 * and in-flight indicators come as show/hide object pairs.
 */
package co.dorbetor.illness.view

import co.dorbetor.dorbetor.arch.ViewStateEffect
import co.dorbetor.data.entities.reporting.CollatedIllnessReport

sealed class ReportingViewEffect : ViewStateEffect {
    object ShowProgress : ReportingViewEffect()
    object HideProgress : ReportingViewEffect()
    object ShowInFlight : ReportingViewEffect()
    object HideInFlight : ReportingViewEffect()
    data class ToastMessage(val messageRes: Int) : ReportingViewEffect()
    object HideKeyboard : ReportingViewEffect()
    data class QueuedSubmission(val report: CollatedIllnessReport) : ReportingViewEffect()
    /**
     * Only onRetry is required. retryLabel and onCancel default to null when the caller omits
     * them.
     */
    data class ShowErrorWithRetry(
            val message: String,
            val retryLabel: String? = null,
            val onRetry: () -> Unit,
            val onCancel: (() -> Unit)? = null,
    ) : ReportingViewEffect()
}
