/*
 * Displays ButtonLayout items as ButtonVH rows, handing each new holder the adapter's click
 * callback.
 */
package co.dorbetor.dorbetor.ui.location

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

class SingleButtonAdapter : ListAdapter<ButtonLayout, ButtonVH>(ButtonLayout.DIFFER) {
    var onButtonClicked: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonVH {
        // The callback is copied when a holder is created, so assigning onButtonClicked later does
        // not reach existing holders.
        return ButtonVH.create(parent, viewType).apply {
            onClick = onButtonClicked
        }
    }

    override fun onBindViewHolder(holder: ButtonVH, position: Int) {
        holder.entity = getItem(position)
    }
}
