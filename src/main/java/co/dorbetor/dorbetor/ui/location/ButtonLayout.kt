/*
 * Represents a button label as either literal text or a string resource id, and provides a
 * DiffUtil callback for lists of labels.
 */
package co.dorbetor.dorbetor.ui.location

import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil

sealed class ButtonLayout {
    data class Text(val text: String) : ButtonLayout()
    data class Resource(@StringRes val text: Int) : ButtonLayout()

    companion object {
        val DIFFER = object : DiffUtil.ItemCallback<ButtonLayout>() {
            override fun areItemsTheSame(oldItem: ButtonLayout, newItem: ButtonLayout): Boolean {
                // Two items match only when they are the same variant with an equal label, so a
                // Text and a Resource never match.
                return when (oldItem) {
                    is Resource -> newItem is Resource && oldItem.text == newItem.text
                    is Text -> newItem is Text && oldItem.text == newItem.text
                }
            }

            override fun areContentsTheSame(oldItem: ButtonLayout, newItem: ButtonLayout): Boolean {
                return oldItem == newItem
            }
        }
    }
}
