/*
 * Holds the rows the list shows; empty until a successful load replaces them.
 */
package co.dorbetor.announcements.view.list

import co.dorbetor.announcements.models.AnnouncementListItem
import co.dorbetor.dorbetor.arch.ViewState

data class AnnouncementListViewState(
	val data: List<AnnouncementListItem> = emptyList()
) : ViewState
