// Stand-in for com.sergivonavi.materialbanner.Banner (materialbanner, not served here): a plain
// banner view with an icon, a message and up to two text buttons, added at the top of its parent.
package com.sergivonavi.materialbanner

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.button.MaterialButton

class Banner(context: Context) : LinearLayout(context), BannerInterface {

    init {
        orientation = VERTICAL
        visibility = GONE
    }

    override fun show() {
        visibility = VISIBLE
    }

    override fun dismiss() {
        visibility = GONE
    }

    class Builder(private val context: Context) {
        private var parent: ViewGroup? = null
        @DrawableRes private var icon: Int = 0
        private var message: CharSequence? = null
        private var left: Pair<CharSequence, BannerInterface.OnClickListener>? = null
        private var right: Pair<CharSequence, BannerInterface.OnClickListener>? = null

        fun setParent(parent: ViewGroup) = apply { this.parent = parent }

        fun setIcon(@DrawableRes icon: Int) = apply { this.icon = icon }

        fun setMessage(message: CharSequence) = apply { this.message = message }

        fun setLeftButton(@StringRes text: Int, listener: BannerInterface.OnClickListener) =
            setLeftButton(context.getString(text), listener)

        fun setLeftButton(text: CharSequence, listener: BannerInterface.OnClickListener) =
            apply { left = text to listener }

        fun setRightButton(@StringRes text: Int, listener: BannerInterface.OnClickListener) =
            setRightButton(context.getString(text), listener)

        fun setRightButton(text: CharSequence, listener: BannerInterface.OnClickListener) =
            apply { right = text to listener }

        fun create(): Banner {
            val banner = Banner(context)
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            val content = LinearLayout(context).apply {
                orientation = HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, padding, padding, 0)
            }
            if (icon != 0) {
                content.addView(ImageView(context).apply {
                    setImageResource(icon)
                    setPadding(0, 0, padding, 0)
                })
            }
            content.addView(TextView(context).apply { text = message })
            banner.addView(content)
            val buttons = LinearLayout(context).apply {
                orientation = HORIZONTAL
                gravity = Gravity.END
            }
            listOfNotNull(left, right).forEach { (text, listener) ->
                buttons.addView(
                    MaterialButton(context, null, com.google.android.material.R.attr.borderlessButtonStyle).apply {
                        this.text = text
                        setOnClickListener { listener.onClick(banner) }
                    }
                )
            }
            banner.addView(buttons)
            parent?.addView(banner, 0)
            return banner
        }
    }
}
