/*
 * Binds an incoming message bubble: the message text and a "Sent on … at …" line built from its
 * timestamp.
 */
package co.dorbetor.ui.view.messaging.bubbles

import android.view.View
import co.dorbetor.base.extensions.format
import co.dorbetor.data.resultentities.UiMessage
import co.dorbetor.ui.view.R
import com.google.android.material.textview.MaterialTextView

class IncomingMessageVH(v: View): MessageVH(v) {

    override fun bind(data: UiMessage) {
        super.bind(data)
        itemView.findViewById<MaterialTextView>(R.id.message).text = data.content
        // Both date parts are null when the timestamp is null.
        val sentOnDate = data.timestamp?.format("MM/dd")
        val sentAtTime = data.timestamp?.format("hh:mm a")
        itemView.findViewById<MaterialTextView>(R.id.timestamp).text =
            "Sent on $sentOnDate at $sentAtTime"
    }
}
