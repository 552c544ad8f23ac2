/*
 * Solid-color drawable whose four corners are rounded by the given radius.
 */
package co.dorbetor.ui.view

import android.graphics.drawable.PaintDrawable

class RoundedRectDrawable(color: Int, radius: Float): PaintDrawable(color) {
    init {
        setCornerRadius(radius)
    }
}
