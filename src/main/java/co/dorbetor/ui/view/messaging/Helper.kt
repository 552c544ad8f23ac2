/*
 * View extensions for the messaging screen: one tints an image button by whether input text is
 * empty, the other shows a floating button that counts new messages while the list is scrolled up.
 */
package co.dorbetor.ui.view.messaging

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import co.dorbetor.ui.view.R
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

internal fun ImageButton.tintFromInput(text: String?) {
    // Null or empty text gives the highlight color, and any other text gives the primary color.
    val color = if (text.isNullOrEmpty()) {
        ContextCompat.getColor(context, R.color.colorControlHighlight)
    } else {
        ContextCompat.getColor(context, R.color.colorPrimary)
    }
    imageTintList = ColorStateList.valueOf(color)
}

internal fun ExtendedFloatingActionButton.showIfScrolled(
        scrollingView: View,
        newMessages: Int = 0): Boolean {
    // Shown only while the view can still scroll further down
    return if (scrollingView.canScrollVertically(1)) {
        if (newMessages > 0) {
            // The running count lives in the button's tag and is reset to 0 whenever it shrinks or
            // hides. For example, a tag of 2 plus 3 new messages shows and stores 5.
            val oldCount = (tag as? Int) ?: 0
            val newCount = oldCount + newMessages
            tag = newCount
            text = String.format(
                    resources.getQuantityString(R.plurals.new_message, newCount),
                    newCount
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
