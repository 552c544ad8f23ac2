/*
 * Events the announcement screen sends; Load carries the uid of the announcement to fetch.
 */
package co.dorbetor.announcements.view

import co.dorbetor.dorbetor.arch.ViewStateEvent

sealed class AnnouncementViewEvent : ViewStateEvent {
    data class Load(val uid: String) : AnnouncementViewEvent()
}
