/*
 * Grid layout manager that sizes each item to a fixed fraction of the list's width.
 */
package co.dorbetor.ui.view.recyclerview.layoutmanager

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

class PercentageWidthHorizontalGridLayoutManager(
	context: Context,
	spanCount: Int = 1,
	orientation: Int = HORIZONTAL,
	reverseLayout: Boolean = false
) : GridLayoutManager(
	context,
	spanCount,
	orientation,
	reverseLayout
) {
	/**
	 * Fraction of the layout manager's width; 1 means full width.
	 */
	var widthPercentage = 1f

	/**
	 * With a width of 1000 and 0.45, each item becomes 450 wide; returning true keeps the adjusted
	 * params.
	 */
	override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
		lp.width = (width * widthPercentage).roundToInt()
		return true
	}
}
