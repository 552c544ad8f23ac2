package com.dorbetor.dorbetor.ui

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children

import com.google.android.material.elevation.ElevationOverlayProvider
import com.google.android.material.shape.MaterialShapeDrawable

/** Returns the overlay color obtained from material design for elevation attached to this view. */
fun View.elevatedSurfaceColor(): Int {
    val elevationOverlayProvider = ElevationOverlayProvider(context)
    // The overlay is composited only when the theme enables elevation overlays and the color is
    // the surface color. Otherwise the color is returned unchanged.
    return elevationOverlayProvider.compositeOverlayIfNeeded(backgroundColor(), elevation)
}

/**
 * Sets the background of this group to its elevated surface color obtained from the
 * MaterialDesign library.
 */
fun ViewGroup.elevateSurfaceInNightMode() {
    // Replaces any existing background drawable with a plain color.
    setBackgroundColor(elevatedSurfaceColor())
}

/** Returns the background color covering this view. */
fun View.backgroundColor(): Int {
    // A null background or another drawable type gives 0. A MaterialShapeDrawable must have a fill
    // color, or the !! throws.
    return when(val drawable = background) {
        is ColorDrawable -> drawable.color
        is MaterialShapeDrawable -> drawable.fillColor!!.defaultColor
        else -> 0
    }
}

fun ViewGroup.hasView(tag: String): Boolean {
    // Only direct children are checked, and tags are compared with equals.
    return children.find { it.tag == tag } != null
}
