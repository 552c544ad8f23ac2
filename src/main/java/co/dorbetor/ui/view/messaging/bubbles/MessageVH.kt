/*
 * Base holder for message bubbles. Setting entity triggers bind, and the factory inflates the
 * given layout id and picks the matching subclass.
 */
package co.dorbetor.ui.view.messaging.bubbles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.dorbetor.data.resultentities.UiMessage
import co.dorbetor.ui.view.R

open class MessageVH(v: View): RecyclerView.ViewHolder(v) {

    var entity: UiMessage? = null
        set(value) {
            // Assigning null stores it but skips bind, so the previous content stays shown.
            field = value
            value?.let(::bind)
        }
    var onRetryClicked: ((String) -> Unit)? = null
    open fun bind(data: UiMessage) {
    }

    companion object {
        fun create(parent: ViewGroup, viewType: Int): MessageVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(viewType, parent, false)
            // Any other layout id gets this base class, whose bind does nothing.
            return when (viewType) {
                R.layout.messages_outgoing -> OutgoingMessageVH(view)
                R.layout.messages_incoming -> IncomingMessageVH(view)
                else -> MessageVH(view)
            }
        }
    }

}
