/*
 * One-off commands the announcement list sends to its fragment: toggle the refresh indicator, show
 * a message, or offer a retry dialog.
 */
package co.dorbetor.announcements.view.list

import co.dorbetor.dorbetor.arch.ViewStateEffect

sealed class AnnouncementListViewEffect : ViewStateEffect {
    object ShowProgress : AnnouncementListViewEffect()
    object HideProgress : AnnouncementListViewEffect()
    data class ShowToast(val message: Int) : AnnouncementListViewEffect()
    /**
     * onCancel may be omitted and then defaults to null.
     */
    data class ShowErrorWithRetry(val message: String, val retryLabel: String, val onRetry: () -> Unit, val onCancel: (() -> Unit)? = null) : AnnouncementListViewEffect()
}
