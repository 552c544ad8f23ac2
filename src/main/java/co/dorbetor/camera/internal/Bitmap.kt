package co.dorbetor.camera.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * A copy of this bitmap with text drawn over its centre, as a drawable.
 */
fun Bitmap.writeOn(context: Context, text: String): Drawable {
    val copy = copy(Bitmap.Config.ARGB_8888, true)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
        textSize = copy.height / 3f
    }
    val canvas = Canvas(copy)
    // The baseline goes below the centre by half the text height, so the text sits centred.
    val y = copy.height / 2f - (paint.descent() + paint.ascent()) / 2f
    canvas.drawText(text, copy.width / 2f, y, paint)
    return BitmapDrawable(context.resources, copy)
}
