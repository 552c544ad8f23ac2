/*
 * Immutable text and flags for one announcement screen; every field has a default, so an empty
 * state needs no arguments.
 */
package co.dorbetor.announcements.view

import co.dorbetor.dorbetor.arch.ViewState

data class AnnouncementViewState(
    val name: String = "",
    val organizationName: String? = null,
    val header: String = "",
    val date: String = "",
    val text: String = "",
    val showAskQuestion: Boolean = false
) : ViewState
