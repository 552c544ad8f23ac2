/*
 * A ConstraintLayout row that inflates selection_item into itself and applies the title, the icon,
 * its tint, the title colour and the arrow's visibility from XML attributes during init. The
 * public setters change the same child views afterwards, looking each one up by id on every call.
 */
package co.dorbetor.dorbetor.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import co.dorbetor.dorbetor.R

import com.google.android.material.color.MaterialColors
import com.google.android.material.textview.MaterialTextView

/**
 * A "left icon | title | right arrow" row component.
 */
class SelectionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.selection_item, this, true)

        // Load attribute
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.SelectionItem
        )

        // Attributes are read by index into R.styleable.SelectionItem, so indexes 0 to 4 depend on
        // the attribute order in that generated array.
        setTitle(typedArray.getText(3))
        setIconColor(
            typedArray.getColor(
                0,
                MaterialColors.getColor(this, R.attr.colorOnBackground)
            )
        )
        // The icon is only replaced when the attribute is present. Otherwise the layout's own
        // drawable stays.
        typedArray.getDrawable(1)?.let(::setIcon)
        // The arrow is hidden unless the attribute is explicitly true.
        showArrow(typedArray.getBoolean(2, false))
        setTitleColor(
            typedArray.getColor(
                4,
                MaterialColors.getColor(this, R.attr.colorOnBackground)
            )
        )
        // Recycling comes after every read, because the TypedArray must not be used once it is
        // released.
        typedArray.recycle()
    }

    fun setIcon(drawable: Drawable) {
        findViewById<AppCompatImageView>(R.id.icon).setImageDrawable(drawable)
    }

    fun setIcon(@DrawableRes drawableRes: Int) {
        findViewById<AppCompatImageView>(R.id.icon).setImageResource(drawableRes)
    }

    fun setIconColor(@ColorInt color: Int) {
        findViewById<AppCompatImageView>(R.id.icon).setColorFilter(color)
    }

    fun setTitle(text: CharSequence?) {
        findViewById<MaterialTextView>(R.id.title).text = text
    }

    fun setTitle(@StringRes textRes: Int) {
        findViewById<MaterialTextView>(R.id.title).setText(textRes)
    }

    fun setTitleColor(@ColorInt color: Int) {
        findViewById<MaterialTextView>(R.id.title).setTextColor(color)
    }

    fun showArrow(flag: Boolean) {
        // Setting isVisible to false makes the chevron GONE, so it takes up no space.
        findViewById<AppCompatImageView>(R.id.chevron).isVisible = flag
    }
}
