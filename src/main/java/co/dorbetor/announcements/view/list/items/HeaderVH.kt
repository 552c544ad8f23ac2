/*
 * Binds a group header row of the announcement list, writing the header's name into its text view
 * after the base binding.
 */
package co.dorbetor.announcements.view.list.items

import android.view.View
import co.dorbetor.announcements.R
import co.dorbetor.announcements.models.AnnouncementListItem
import co.dorbetor.announcements.view.list.AnnouncementListVH
import com.google.android.material.textview.MaterialTextView

class HeaderVH(override val itemView: View) : AnnouncementListVH(itemView) {
    override fun onEntityUpdated(entity: AnnouncementListItem) {
        super.onEntityUpdated(entity)
        // Entries that are not Header return without changing the text.
        val item = (entity as? AnnouncementListItem.Header)?.item ?: return
        itemView.findViewById<MaterialTextView>(R.id.group_header_text).text = item.name
    }
}
