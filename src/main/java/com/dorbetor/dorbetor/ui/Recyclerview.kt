/*
 * RecyclerView extensions for attaching a snap helper, scrolling to an adapter position with or
 * without animation, and reading the first fully visible position. Animated scrolls run through a
 * LinearSmoothScroller whose onStop drives the completion callback. Instant scrolls instead watch
 * scroll states with a one-shot listener.
 */
package com.dorbetor.dorbetor.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

fun RecyclerView.attachSnapHelperSafely(helper: SnapHelper) {
    // A SnapHelper is attached only when no fling listener is set, since attaching over an
    // existing one throws IllegalStateException.
    onFlingListener ?: helper.attachToRecyclerView(this)
}

/**
 * Smoothly snaps to given position and uses [snapMode] as reference point for comparison.
 */
fun RecyclerView.smoothSnapToPosition(
    position: Int,
    snapMode: Int = LinearSmoothScroller.SNAP_TO_START,
    onScrolled: (() -> Unit)? = null
) {
    object : LinearSmoothScroller(context) {
        /**
         * snapMode picks which edge lines up, e.g. SNAP_TO_START puts the item's start at the
         * list's start.
         */
        override fun getVerticalSnapPreference(): Int = snapMode

        override fun getHorizontalSnapPreference(): Int = snapMode

        /**
         * onStop runs whether the target was reached or the scroll was interrupted, so onScrolled
         * fires in both cases.
         */
        override fun onStop() {
            super.onStop()
            onScrolled?.invoke()
        }
    }.also {
        it.targetPosition = position
        // Without a layout manager no scroll starts and onScrolled never runs.
        layoutManager?.startSmoothScroll(it)
    }
}

val RecyclerView.currentScrollPosition: Int
    get() {
        // Gives -1 when no item is fully visible or the layout manager is not a
        // LinearLayoutManager.
        return (layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: -1
    }

fun RecyclerView.scrollTo(position: Int, animate: Boolean = false, after: (() -> Unit)? = null) {
    if (animate) {
        // Animated scrolls always snap the target's end edge.
        smoothSnapToPosition(position, LinearSmoothScroller.SNAP_TO_END) { after?.invoke() }
    } else {
        layoutManager?.scrollToPosition(position)

        if (after != null) {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                private var startedScrolling = false

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // after runs only once SETTLING has been seen and IDLE follows; an IDLE with
                    // no earlier SETTLING is ignored.
                    if (!startedScrolling && newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        startedScrolling = true
                    }

                    if (startedScrolling && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerView.removeOnScrollListener(this)
                        after()
                    }
                }
            })
        }
    }
}
