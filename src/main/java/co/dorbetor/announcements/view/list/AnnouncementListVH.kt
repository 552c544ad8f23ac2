/*
 * Base row holder for the announcement list, with a factory that picks the concrete holder from
 * the view type.
 */
package co.dorbetor.announcements.view.list

import android.view.View
import co.dorbetor.announcements.R
import co.dorbetor.announcements.models.AnnouncementListItem
import co.dorbetor.announcements.view.list.items.AnnouncementVH
import co.dorbetor.announcements.view.list.items.HeaderVH
import co.dorbetor.ui.view.recyclerview.adapter.BaseVH

open class AnnouncementListVH(open val itemView: View) :
    BaseVH<AnnouncementListItem>(itemView) {

    companion object {
        /**
         * View types are layout resource ids; the group-header layout gets HeaderVH and any other
         * value falls back to AnnouncementVH.
         */
        fun create(itemView: View, viewType: Int): AnnouncementListVH = when(viewType) {
            R.layout.layout_announcement_group_header -> HeaderVH(itemView)
            else -> AnnouncementVH(itemView)
        }
    }
}
