/*
 * Contract between endless adapters and the endlessLoop scroll listener.
 */
package co.dorbetor.ui.view.recyclerview.endless

interface EndlessScroll {
	var isEndless: Boolean
	val trueItemCount: Int
}
