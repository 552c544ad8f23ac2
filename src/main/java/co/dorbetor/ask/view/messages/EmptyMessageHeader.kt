/*
 * Adapter whose every row is built with the same string resource and shows its string item through
 * it.
 */
package co.dorbetor.ask.view.messages

import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.ListAdapter

class EmptyMessageHeader(
    @StringRes val stringRes: Int
) : ListAdapter<String, EmptyMessageVH>(
    DIFFER
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyMessageVH {
        return EmptyMessageVH.create(parent, viewType, stringRes)
    }

    override fun onBindViewHolder(holder: EmptyMessageVH, position: Int) {
        // Assigning entity makes the holder refresh its text.
        holder.entity = getItem(position)
    }
}
