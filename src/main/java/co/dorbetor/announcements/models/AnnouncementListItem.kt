/*
 * Models a list that mixes organization header rows and announcement rows, plus a DiffUtil
 * callback that matches entries by subtype and uid.
 */
package co.dorbetor.announcements.models

import androidx.recyclerview.widget.DiffUtil

sealed class AnnouncementListItem {
    data class Item(val item: UiAnnouncement) : AnnouncementListItem()
    data class Header(val item: Organization) : AnnouncementListItem()

    companion object {
        val DIFFER: DiffUtil.ItemCallback<AnnouncementListItem> = object : DiffUtil.ItemCallback<AnnouncementListItem>() {
            override fun areItemsTheSame(
                oldItem: AnnouncementListItem,
                newItem: AnnouncementListItem,
            ): Boolean {
                // An Item and a Header never match even when their uids are equal, because each
                // branch first checks that the new entry has the same subtype.
                return when (oldItem) {
                    is Item -> {
                        if (newItem !is Item) {
                            false
                        } else {
                            oldItem.item.uid == newItem.item.uid
                        }
                    }
                    is Header -> {
                        if (newItem !is Header) {
                            false
                        } else {
                            oldItem.item.uid == newItem.item.uid
                        }
                    }
                }
            }

            override fun areContentsTheSame(
                oldItem: AnnouncementListItem,
                newItem: AnnouncementListItem,
            ): Boolean {
                // Data class equality compares every field, so a change such as isNew flipping
                // reports the row as changed rather than replaced.
                return oldItem == newItem
            }
        }
    }
}
