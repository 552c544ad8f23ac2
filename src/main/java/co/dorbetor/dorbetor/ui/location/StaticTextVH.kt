/*
 * Holds one fixed row of the locations list: create inflates the layout whose resource id serves
 * as the view type, and assigning entity binds that row's content.
 */
package co.dorbetor.dorbetor.ui.location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import co.dorbetor.dorbetor.R

import com.google.android.material.textview.MaterialTextView

class StaticTextVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Setting this binds at once: a Header picks its rationale text from locationEnabled, so false
     * shows location_rationale_disabled. Null updates the field but leaves the view as it was.
     */
    var entity: StaticTextLayout? = null
        set(value) {
            field = value
            value?.let {
                if (it is StaticTextLayout.Header) {
                    itemView.findViewById<MaterialTextView>(R.id.state).setText(if (it.locationEnabled) R.string.location_rationale_enabled else R.string.location_rationale_disabled)
                } else if (it == StaticTextLayout.Footer) {
                    Unit
                }
            }
        }

    companion object {
        fun create(parent: ViewGroup, @LayoutRes viewType: Int): StaticTextVH {
            val itemView =
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            return StaticTextVH(itemView)
        }
    }
}
