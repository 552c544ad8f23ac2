/*
 * DiffUtil callback for lists of plain strings: two items count as the same item, with unchanged
 * contents, only when the strings are equal.
 */
package co.dorbetor.ask.view.messages

import androidx.recyclerview.widget.DiffUtil

internal val DIFFER = object : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
