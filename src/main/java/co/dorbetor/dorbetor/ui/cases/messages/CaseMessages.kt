/*
 * Helpers that restyle message-screen controls: an image button's tint follows whether the input
 * text is empty, and a floating button stays visible only while the view can still scroll further
 * down.
 */
package co.dorbetor.dorbetor.ui.cases.messages

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import co.dorbetor.dorbetor.R
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

fun ImageButton.tintFromInput(text: String?) {
    imageTintList = if (text.isNullOrEmpty()) {
        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorControlHighlight))
    } else {
        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary))
    }
}

// The button's tag holds the number of new messages received while scrolled up.
fun ExtendedFloatingActionButton.showIfScrolled(
    scrollingView: View,
    newMessages: Int = 0,
): Boolean {
    // Reaching the bottom resets the count to 0, hides the button and returns false.
    if (scrollingView.canScrollVertically(1)) {
        if (newMessages > 0) {
            // A missing or non-Int tag counts as 0; for example, tag 2 plus 3 new messages gives
            // 5.
            var unreadMessages = (tag as? Int ?: 0) + newMessages
            tag = unreadMessages
            val text =
                resources.getQuantityString(R.plurals.new_message, unreadMessages)
            setText(String.format(text, unreadMessages))
            extend()
        } else {
            tag = 0
            shrink()
        }
        show()
        return true
    }
    tag = 0
    hide()
    return false
}
