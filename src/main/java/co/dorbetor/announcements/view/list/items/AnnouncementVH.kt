/*
 * Binds one announcement row: after the base binding it fills the name, a month-and-day date and a
 * read or unread indicator, and routes row taps to onClicked.
 */
package co.dorbetor.announcements.view.list.items

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import co.dorbetor.announcements.R
import co.dorbetor.announcements.models.AnnouncementListItem
import co.dorbetor.announcements.models.UiAnnouncement
import co.dorbetor.announcements.view.list.AnnouncementListVH
import co.dorbetor.base.extensions.format
import co.dorbetor.base.extensions.replaceWithOrdinal
import com.google.android.material.textview.MaterialTextView

class AnnouncementVH(override val itemView: View) : AnnouncementListVH(itemView) {
    /**
     * While this is null, taps on the row do nothing.
     */
    var onClicked: ((UiAnnouncement) -> Unit)? = null

    override fun onEntityUpdated(entity: AnnouncementListItem) {
        super.onEntityUpdated(entity)
        // Any entry other than Item returns after the base binding, leaving the views unchanged.
        val item = (entity as? AnnouncementListItem.Item)?.item ?: return
        itemView.findViewById<MaterialTextView>(R.id.name).text = item.name
        val delivered = item.delivered
        val month = delivered?.format("MMM")
        // Parsing the two-digit day drops its padding, so 05 becomes 5 before the ordinal is
        // added.
        val day = delivered?.format("dd")?.toInt()?.replaceWithOrdinal()
        itemView.findViewById<MaterialTextView>(R.id.date).text = "$month $day"
        val indicator = if (item.isNew) R.drawable.ic_unread_announcement else R.drawable.ic_read_announcement
        itemView.findViewById<AppCompatImageView>(R.id.indicator).setImageResource(indicator)
        // Re-setting the listener on every bind ties clicks to the latest entity.
        itemView.setOnClickListener { onClicked?.invoke(item) }
    }
}
