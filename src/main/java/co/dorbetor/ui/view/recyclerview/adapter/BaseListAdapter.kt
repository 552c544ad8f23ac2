/*
 * Base adapter for lists that can be shown once or repeated in endless mode. Bind positions map
 * back to list items by remainder, and view types are layout resource ids that are inflated
 * directly. Subclasses supply the layouts and holders.
 */
package co.dorbetor.ui.view.recyclerview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import co.dorbetor.ui.view.recyclerview.endless.EndlessScroll

abstract class BaseListAdapter<T, VH : BaseVH<T>>(differ: DiffUtil.ItemCallback<T>)
	: ListAdapter<T, VH>(differ), EndlessScroll {
	override var isEndless: Boolean = false
	/**
	 * Number of distinct items, without endless repeats.
	 */
	override val trueItemCount: Int
		get() = if (currentList.isEmpty()) 0 else currentList.size

	/**
	 * Lists of 1 or 2 items never repeat; an endless list of 4 reports 9 positions.
	 */
	override fun getItemCount(): Int {
		return if (currentList.isEmpty())
			0
		else if (currentList.size <= 2)
			currentList.size
		else if (!isEndless)
			trueItemCount
		else
			trueItemCount * 2 + 1
	}

	/**
	 * The returned layout id is later inflated as the view type.
	 */
	override fun getItemViewType(position: Int): Int = layoutResForItem(position)

	private fun createItemView(parent: ViewGroup, viewType: Int): View =
		LayoutInflater.from(parent.context).inflate(viewType, parent, false)

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
		onViewHolderCreated(createViewHolder(createItemView(parent, viewType), viewType))

	override fun onBindViewHolder(holder: VH, position: Int) {
		holder.entity =
			getItem(if (!isEndless || currentList.isEmpty()) {
				position
			} else
				position.rem(currentList.size))
	}

	// The diff reports list positions, which endless mode repeats, so it is redrawn whole.
	override fun onCurrentListChanged(previousList: MutableList<T>, currentList: MutableList<T>) {
		if (isEndless) notifyDataSetChanged()
	}

	abstract fun layoutResForItem(position: Int): Int
	abstract fun createViewHolder(itemView: View, viewType: Int): VH
	abstract fun onViewHolderCreated(holder: VH): VH
}
