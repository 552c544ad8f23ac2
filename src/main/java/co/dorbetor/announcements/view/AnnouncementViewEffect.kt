/*
 * One-off effects for the announcement screen: a toast from an Int message, an error with a retry
 * action, and progress show and hide.
 */
package co.dorbetor.announcements.view

import co.dorbetor.dorbetor.arch.ViewStateEffect

sealed class AnnouncementViewEffect : ViewStateEffect {
    data class ShowToast(val message: Int): AnnouncementViewEffect()
    /**
     * onCancel defaults to null, so callers can offer retry alone.
     */
    data class ShowErrorWithRetry(
        val message: String,
        val retryLabel: String,
        val onRetry: () -> Unit,
        val onCancel: (() -> Unit)? = null
    ) : AnnouncementViewEffect()
    object ShowProgress : AnnouncementViewEffect()
    object HideProgress : AnnouncementViewEffect()
}
