/*
 * Shows UiMessage items in a RecyclerView. It picks an incoming or outgoing bubble for each item
 * and binds by setting the holder's entity.
 */
package co.dorbetor.ui.view.messaging

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import co.dorbetor.data.entities.messaging.MessageType
import co.dorbetor.data.resultentities.UiMessage
import co.dorbetor.ui.view.R
import co.dorbetor.ui.view.messaging.bubbles.MessageVH

class MessagesAdapter: ListAdapter<UiMessage, MessageVH>(DIFFER) {

    var onRetryFailedSend: ((String) -> Unit)? = null

    /**
     * The layout resource id doubles as the view type, which MessageVH.create uses to inflate and
     * pick the holder class.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)?.type) {
            is MessageType.Outgoing -> R.layout.messages_outgoing
            else -> R.layout.messages_incoming
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageVH {
        return MessageVH.create(parent, viewType).also {
            // The callback is copied at creation, so holders that already exist keep the old
            // value.
            it.onRetryClicked = onRetryFailedSend
        }
    }

    override fun onBindViewHolder(holder: MessageVH, position: Int) {
        holder.entity = getItem(position)
    }
}
