/*
 * Extension helpers: one tints an image button by whether input text is empty, the other shows or
 * hides a floating button by scroll position, counting unseen messages in its tag.
 */
package co.dorbetor.ask.view.messages

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageButton

import androidx.core.content.ContextCompat

import co.dorbetor.ask.R

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

internal fun ImageButton.tintFromInput(text: String?) {
    // Null and empty text get the highlight colour; any other text gets primary.
    imageTintList = if (text.isNullOrEmpty()) {
        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorControlHighlight))
    } else {
        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary))
    }
}

internal fun ExtendedFloatingActionButton.showIfScrolled(
    scrollingView: View,
    newMessages: Int = 0
): Boolean {
    // True means the view can still scroll down, so the button stays visible.
    return if (scrollingView.canScrollVertically(1)) {
        if (newMessages > 0) {
            // The tag keeps the count of unseen messages while scrolled up
            val addition = (tag as? Int ?: 0) + newMessages
            tag = addition
            text = String.format(
                resources.getQuantityString(
                    R.plurals.new_message,
                    addition
                ), addition
            )
            extend()
        } else {
            tag = 0
            shrink()
        }
        show()
        true
    } else {
        tag = 0
        hide()
        false
    }
}
