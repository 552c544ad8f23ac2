/*
 * Binds an outgoing message bubble: its text, a status line that depends on delivery state, and
 * taps that ask for a resend.
 */
package co.dorbetor.ui.view.messaging.bubbles

import android.view.View
import co.dorbetor.base.extensions.format
import co.dorbetor.data.entities.messaging.MessageStatus
import co.dorbetor.data.resultentities.UiMessage
import co.dorbetor.ui.view.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

class OutgoingMessageVH(v: View): MessageVH(v) {

    override fun bind(data: UiMessage) {
        super.bind(data)
        itemView.findViewById<MaterialTextView>(R.id.message).text = data.content
        // Only Delivered shows the date and time, and the other two statuses show fixed text.
        itemView.findViewById<MaterialTextView>(R.id.timestamp).text = when (data.status) {
            MessageStatus.Delivered -> {
                val sentOnDate = data.timestamp?.format("MM/dd")
                val sentAtTime = data.timestamp?.format("hh:mm a")
                "Sent on $sentOnDate at $sentAtTime"
            }
            MessageStatus.InFlight -> "Sending..."
            MessageStatus.Failed -> "Failed to send. Retry?"
        }
        // Listeners are set again on each bind, so a recycled holder acts on its current message.
        itemView.findViewById<MaterialCardView>(R.id.container).setOnClickListener {
            resend(data)
        }
        itemView.findViewById<MaterialTextView>(R.id.timestamp).setOnClickListener {
            resend(data)
        }
    }

    private fun resend(data: UiMessage) {
        // Taps on any non-failed message do nothing. A failed message passes its uid to the
        // adapter's callback, if one is set.
        if (data.status == MessageStatus.Failed) {
            onRetryClicked?.invoke(data.uid)
        }
    }

}
