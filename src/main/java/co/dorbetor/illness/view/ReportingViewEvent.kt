/*
 * Closed set of inputs the reporting screen handles: load, presence choice, reason and employer
 * picks by uid, text edits, and send.
 */
package co.dorbetor.illness.view

import co.dorbetor.dorbetor.arch.ViewStateEvent

sealed class ReportingViewEvent : ViewStateEvent {
    object Load : ReportingViewEvent()
    data class OnPresenceSelected(val onsite: Boolean) : ReportingViewEvent()
    data class OnReasonSelected(val uid: String) : ReportingViewEvent()
    /**
     * Omitting selected yields false, which reads as a deselection.
     */
    data class OnEmployerToNotifySelected(val uid: String, val selected: Boolean = false) : ReportingViewEvent()
    data class OnExtraInfoChanged(val text: String) : ReportingViewEvent()
    object Send : ReportingViewEvent()
}
