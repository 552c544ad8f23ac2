/*
 * Inputs the announcement list screen sends to its view model: a load request, or a tap carrying
 * the tapped announcement.
 */
package co.dorbetor.announcements.view.list

import co.dorbetor.announcements.models.UiAnnouncement
import co.dorbetor.dorbetor.arch.ViewStateEvent

sealed class AnnouncementListViewEvent : ViewStateEvent {
	object Load : AnnouncementListViewEvent()
	data class OnAnnouncementClicked(val announcement: UiAnnouncement) : AnnouncementListViewEvent()
}
