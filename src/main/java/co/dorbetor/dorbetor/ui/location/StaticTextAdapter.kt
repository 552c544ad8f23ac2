/*
 * Displays StaticTextLayout items and uses each item's layoutRes as its view type.
 */
package co.dorbetor.dorbetor.ui.location

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

class StaticTextAdapter : ListAdapter<StaticTextLayout, StaticTextVH>(StaticTextLayout.DIFFER) {
    /**
     * Items whose layoutRes differ get separate holder pools, and StaticTextVH.create receives
     * that resource as viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).layoutRes
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaticTextVH {
        return StaticTextVH.create(parent, viewType)
    }

    override fun onBindViewHolder(holder: StaticTextVH, position: Int) {
        holder.entity = getItem(position)
    }
}
