/*
 * View holder that stores its bound item and tells subclasses each time a non-null item is set, as
 * BaseListAdapter does on bind.
 */
package co.dorbetor.ui.view.recyclerview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

open class BaseVH<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
	open fun onEntityUpdated(entity: T) {
	}

	var entity: T? = null
		set(value) {
			// Setting null clears the item without calling onEntityUpdated.
			field = value
			value?.let {
				this.onEntityUpdated(value)
			}
		}

	open fun <T> createItemView(parent: ViewGroup, type: Int): BaseVH<T> {
		val view = LayoutInflater.from(parent.context).inflate(type, parent, false)
		return BaseVH(view)
	}
}
