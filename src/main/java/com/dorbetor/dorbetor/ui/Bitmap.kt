/*
 * Helpers that produce new ARGB_8888 bitmaps from a source bitmap without changing it: one scales
 * the source to a new size, and one cuts a transparent rounded-rect hole into a copy.
 */
package com.dorbetor.dorbetor.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF

fun Bitmap.resize(newWidth: Int, newHeight: Int): Bitmap {
    val resizedBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
    val scaleX = newWidth.toFloat() / width
    val scaleY = newHeight.toFloat() / height
    val matrix = Matrix()
    // The scale is the ratio of target to source size around the origin, so a 200x100 source drawn
    // into 100x100 gets scaleX 0.5 and scaleY 1.0.
    matrix.setScale(scaleX, scaleY, 0f, 0f)
    val canvas = Canvas(resizedBitmap)
    canvas.setMatrix(matrix)
    canvas.drawBitmap(
        this,
        0f, 0f,
        Paint(Paint.FILTER_BITMAP_FLAG),
    )
    return resizedBitmap
}

/**
 * Returns a copy of this bitmap with a transparent rounded-rect hole cut out at [windowRect].
 */
fun Bitmap.holePunch(windowRect: Rect): Bitmap {
    val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    val paint = Paint()
    // The original must be drawn first, because SRC_OUT clears source pixels wherever the
    // destination is already opaque.
    canvas.drawBitmap(this, 0f, 0f, paint)
    paint.isAntiAlias = true
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
    // Within the rounded rect, opaque pixels of the copy become transparent.
    canvas.drawRoundRect(RectF(windowRect), 4.dp, 4.dp, paint)
    return result
}
