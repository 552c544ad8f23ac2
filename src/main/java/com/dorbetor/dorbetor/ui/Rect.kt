package com.dorbetor.dorbetor.ui

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF

/**
 * Sets the edges of this [Rect], keeping the current value for each edge that is not given.
 */
fun Rect.update(left: Int = this.left, top: Int = this.top, right: Int = this.right, bottom: Int = this.bottom) {
    set(left, top, right, bottom)
}

fun Rect.center(): PointF {
    return PointF(exactCenterX(), exactCenterY())
}

/** Scales all values of this rectangle with given scale factor. */
fun Rect.scale(factor: Float): Rect {
    val matrix = Matrix()
    // Scales about the rectangle's integer center, so the result stays centred on it.
    matrix.setScale(factor, factor, centerX().toFloat(), centerY().toFloat())
    val scale = RectF(this)
    matrix.mapRect(scale)
    // roundOut rounds each edge outward, so 10.5..20.2 becomes 10..21. A new Rect is returned and
    // this one is unchanged.
    return Rect().apply { scale.roundOut(this) }
}
