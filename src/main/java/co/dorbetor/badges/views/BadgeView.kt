/*
 * Custom layout that shows a badge as a QR code framed by a colored shield image. setData stores
 * the badge and invalidates the view. Each draw pass then calls render, which builds the shield
 * for the badge color, punches a hole at the QR area and merges the QR beneath it. The result goes
 * to the single child image view.
 */
package co.dorbetor.badges.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams

import co.dorbetor.badges.R
import co.dorbetor.badges.utils.createQR
import co.dorbetor.data.entities.badges.BadgeColor
import co.dorbetor.data.resultentities.BadgeDisplay

import com.dorbetor.dorbetor.ui.dp
import com.dorbetor.dorbetor.ui.holePunch
import com.dorbetor.dorbetor.ui.resize

class BadgeView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val imageView = AppCompatImageView(context).apply {
        id = ViewCompat.generateViewId()
    }

    var badge: BadgeDisplay? = null
        private set

    init {
        // A LinearLayout skips onDraw by default, so without this the badge would never be
        // rendered.
        setWillNotDraw(false)
        addView(imageView)
        imageView.updateLayoutParams<MarginLayoutParams> {
            width = 300.dp.toInt()
            height = 300.dp.toInt()
        }
        gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * This is the only way to change badge; invalidate triggers onDraw, which does the actual
     * rendering.
     */
    fun setData(badge: BadgeDisplay) {
        this.badge = badge
        invalidate()
    }

    private fun render() {
        val backdrop = BitmapFactory.decodeResource(resources, getBackdrop(badge?.badgeColor)).resize(
            newWidth = 300.dp.toInt(),
            newHeight = 350.dp.toInt()
        )

        val centerX = backdrop.width / 2
        val centerY = backdrop.height / 2

        // The window for the QR is placed relative to the backdrop centre and reaches 112 up but
        // only 55 down, so it sits above the middle.
        val qrArea = Rect(
            centerX - 86.5.dp.toInt(),
            centerY - 112.dp.toInt(),
            centerX + 86.dp.toInt(),
            centerY + 55.dp.toInt()
        )
        // This is null when there is no badge or no URL; the image view then keeps whatever it
        // showed before.
        val qrCode = badge?.qrCodeUrl?.createQR()

        val punchedBackdrop = backdrop.holePunch(qrArea)

        if (qrCode != null) {
            // The QR is passed as the background and is scaled into qrArea, while the punched
            // shield is laid over it, so the code shows only through the hole; the result takes
            // the shield's size.
            val merged = merge(qrCode, punchedBackdrop!!, qrArea)
            imageView.setImageBitmap(merged)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        render()
    }

    /**
     * A null or unlisted color falls back to the red shield.
     */
    private fun getBackdrop(badgeColor: BadgeColor?): Int {
        return when(badgeColor) {
            BadgeColor.green -> R.drawable.qr_shield_green
            BadgeColor.orange -> R.drawable.qr_shield_orange
            BadgeColor.yellow -> R.drawable.qr_shield_yellow
            BadgeColor.blue -> R.drawable.qr_shield_blue
            BadgeColor.purple -> R.drawable.qr_shield_purple
            else -> R.drawable.qr_shield_red
        }
    }

    // Draws the background into dst, then lays the foreground over the whole canvas
    private fun merge(
        background: Bitmap,
        foreground: Bitmap,
        dst: Rect,
        width: Int = foreground.width,
        height: Int = foreground.height,
        config: Bitmap.Config = foreground.config
    ): Bitmap {
        val res = Bitmap.createBitmap(width, height, config)
        val canvas = Canvas(res)
        canvas.drawBitmap(background, null, dst, null)
        canvas.drawBitmap(foreground, Matrix(), null)
        return res
    }
}
