/*
 * Lets list adapters match messages by uid and redraw a matched message only when the whole value
 * is unequal.
 */
package co.dorbetor.ui.view.messaging

import androidx.recyclerview.widget.DiffUtil
import co.dorbetor.data.resultentities.UiMessage

internal val DIFFER = object : DiffUtil.ItemCallback<UiMessage>() {
    override fun areItemsTheSame(oldItem: UiMessage, newItem: UiMessage): Boolean = oldItem.uid == newItem.uid

    override fun areContentsTheSame(oldItem: UiMessage, newItem: UiMessage): Boolean = oldItem == newItem
}
