/*
 * Binds announcement list rows to view holders. It picks a layout for each row kind and hands the
 * click callback to item holders as they are created.
 */
package co.dorbetor.announcements.view.list

import android.view.View

import co.dorbetor.announcements.R
import co.dorbetor.announcements.models.AnnouncementListItem
import co.dorbetor.announcements.models.UiAnnouncement
import co.dorbetor.announcements.view.list.items.AnnouncementVH
import co.dorbetor.ui.view.recyclerview.adapter.BaseListAdapter

class AnnouncementsAdapter : BaseListAdapter<AnnouncementListItem, AnnouncementListVH>(AnnouncementListItem.DIFFER) {

	var onAnnouncementClicked: ((UiAnnouncement) -> Unit)? = null

	/**
	 * The callback is copied into each holder when it is created, so onAnnouncementClicked must be
	 * set before the list first lays out; holders created earlier keep the old value.
	 */
	override fun onViewHolderCreated(holder: AnnouncementListVH): AnnouncementListVH = holder.apply {
		when (this) {
			is AnnouncementVH -> onClicked = onAnnouncementClicked
			else -> Unit
		}
	}

	/**
	 * The when is exhaustive over the two row kinds, so adding a kind to AnnouncementListItem
	 * forces a layout choice here.
	 */
	override fun layoutResForItem(position: Int): Int = when (getItem(position)) {
		is AnnouncementListItem.Header -> R.layout.layout_announcement_group_header
		is AnnouncementListItem.Item -> R.layout.layout_announcement_item
	}

	override fun createViewHolder(itemView: View, viewType: Int): AnnouncementListVH = AnnouncementListVH.create(
		itemView,
		viewType
	)
}
