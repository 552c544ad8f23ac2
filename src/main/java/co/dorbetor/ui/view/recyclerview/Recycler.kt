/*
 * Adds a scroll listener that jumps a RecyclerView back into its original item range when
 * scrolling reaches a repeated copy, so the list seems to loop. It relies on the adapter's
 * EndlessScroll counts, where an endless adapter repeats its items. The layout manager must be a
 * LinearLayoutManager or a subclass, or the cast fails.
 */
package co.dorbetor.ui.view.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.dorbetor.ui.view.recyclerview.endless.EndlessScroll

fun RecyclerView.endlessLoop(bidirectional: Boolean = false) {
	val listener = object : RecyclerView.OnScrollListener() {
		override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
			// The real item count: for an endless EndlessScroll adapter this is the count before
			// repeating; with no adapter it is 0.
			val itemCount: Int = adapter?.let { adapter ->
				if (adapter is EndlessScroll) {
					if (adapter.isEndless) adapter.trueItemCount
					else adapter.itemCount
				} else {
					adapter.itemCount
				}
			} ?: 0
			(layoutManager as LinearLayoutManager).let { manager ->
				val firstItem = manager.findFirstVisibleItemPosition()
				// Bidirectional example with 5 items: first visible 6 goes to 1, 7 goes to 2, and
				// 0 goes to 5 while keeping the horizontal pixel offset.
				if (bidirectional) {
					// Nothing to wrap around when there are no items
					if (itemCount > 0) {
						when {
							firstItem != 1 && firstItem % itemCount == 1
							-> manager.scrollToPosition(1)

							firstItem != 1 && firstItem > itemCount && firstItem % itemCount > 1
							-> manager.scrollToPosition(firstItem % itemCount)

							firstItem == 0
							-> manager.scrollToPositionWithOffset(itemCount, -computeHorizontalScrollOffset())
						}
					}
				} else if (itemCount > 0 && firstItem != 0 && firstItem % itemCount == 0) {
					manager.scrollToPosition(0)
				}
			}
		}
	}
	// Make sure to do it only once.
	this.clearOnScrollListeners()
	this.addOnScrollListener(listener)
}
