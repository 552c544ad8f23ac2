/*
 * Sealed adapter items for the fixed rows of the locations list, each carrying the layout it
 * inflates, plus one shared DiffUtil callback for comparing them.
 */
package co.dorbetor.dorbetor.ui.location

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil

import co.dorbetor.dorbetor.R

/**
 * A adapter item representing an ui element
 *
 */
sealed class StaticTextLayout(@LayoutRes val layoutRes: Int) {
    companion object {
        val DIFFER = object: DiffUtil.ItemCallback<StaticTextLayout>() {
            // Identity is the layout alone, so a Header whose locationEnabled flips is the same
            // item with changed contents.
            override fun areItemsTheSame(
                oldItem: StaticTextLayout,
                newItem: StaticTextLayout
            ): Boolean = oldItem.layoutRes == newItem.layoutRes

            override fun areContentsTheSame(
                oldItem: StaticTextLayout,
                newItem: StaticTextLayout
            ): Boolean = oldItem == newItem
        }
    }
    data class Header(val locationEnabled: Boolean): StaticTextLayout(R.layout.locations_header)

    object Footer: StaticTextLayout(R.layout.locations_footer)
}
