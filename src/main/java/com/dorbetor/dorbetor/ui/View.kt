package com.dorbetor.dorbetor.ui

import android.graphics.PointF
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import kotlin.math.roundToInt

/**
 * Calls [onScroll] with this view whenever a scroll change happens in its view tree.
 */
fun View.doOnScrollChanged(onScroll: ((View) -> Unit)? = null) {
    // Each call adds another listener, and it fires for scrolls anywhere in the view tree, not
    // just in this view.
    viewTreeObserver.addOnScrollChangedListener {
        onScroll?.invoke(this)
    }
}

fun View.isWithinBounds(event: MotionEvent): Boolean {
    // x and y are in the parent's coordinates and include translation, so the event must use the
    // same coordinate space.
    val boundingBox = Rect(
        x.roundToInt(),
        y.roundToInt(),
        (x + width).roundToInt(),
        (y + height).roundToInt()
    )
    // Rect.contains includes the left and top edges but excludes the right and bottom edges.
    return boundingBox.contains(event.x.roundToInt(), event.y.roundToInt())
}

/** Returns the location of view in its window. */
val View.screenLocation: IntArray
    get() {
        // Index 0 is x and index 1 is y, both relative to the window.
        val locations = IntArray(2)
        getLocationInWindow(locations)
        return locations
    }

val View.boundingBox: Rect
    get() {
        val location = screenLocation
        val startX = location[0]
        val startY = location[1]
        // Uses window coordinates, unlike isWithinBounds, which uses parent coordinates.
        return Rect(startX, startY, startX + width, startY + height)
    }

val View.center: PointF
    get() = boundingBox.center()

/** Adds top margin equivalent to height of status bar to current view. */
fun View.alignBelowStatusBar() {
    setOnApplyWindowInsetsListener { view, windowInsets ->
        val layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams)
        layoutParams.topMargin = windowInsets.systemWindowInsetTop
        view.layoutParams = layoutParams
        // Runs only on the first insets dispatch; later inset changes are ignored. The insets are
        // returned unconsumed.
        setOnApplyWindowInsetsListener(null)
        windowInsets
    }
}

/** Removes status bar align. */
fun View.removeStatusBarAlignment() {
    setOnApplyWindowInsetsListener { view, windowInsets ->
        val layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams)
        layoutParams.topMargin = 0
        view.layoutParams = layoutParams
        setOnApplyWindowInsetsListener(null)
        windowInsets
    }
}
