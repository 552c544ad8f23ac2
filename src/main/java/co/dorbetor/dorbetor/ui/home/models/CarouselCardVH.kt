/*
 * Binds a StatusUiCard to one carousel item view: it resolves the card's string and colour
 * resources through the item's context, sets the icon, a thin border and the fill, and routes card
 * taps to onCardClicked.
 */
package co.dorbetor.dorbetor.ui.home.models

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import co.dorbetor.dorbetor.R
import co.dorbetor.ui.view.recyclerview.adapter.BaseVH
import com.dorbetor.dorbetor.ui.dp
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

class CarouselCardVH(itemView: View) : BaseVH<StatusUiCard>(itemView) {
    /**
     * The callback is read when the card is tapped, not when it is bound, so a callback set after
     * binding still fires; if it is null, taps do nothing.
     */
    var onCardClicked: ((View, StatusUiCard) -> Unit)? = null

    override fun onEntityUpdated(entity: StatusUiCard) {
        super.onEntityUpdated(entity)
        itemView.findViewById<MaterialTextView>(R.id.title).text =
            itemView.context.getString(entity.title)
        itemView.findViewById<MaterialTextView>(R.id.description).text =
            itemView.context.getString(entity.description)
        itemView.findViewById<AppCompatImageView>(R.id.image).setImageResource(entity.icon)
        itemView.findViewById<MaterialCardView>(R.id.card).strokeColor =
            ContextCompat.getColor(itemView.context, entity.strokeColor)
        itemView.findViewById<MaterialCardView>(R.id.card).strokeWidth = 1.dp.toInt()
        itemView.findViewById<MaterialCardView>(R.id.card).setCardBackgroundColor(
            ContextCompat.getColor(itemView.context, entity.backgroundColor)
        )
        // Each bind replaces the listener, so a recycled view reports the card it now shows.
        itemView.findViewById<MaterialCardView>(R.id.card).setOnClickListener {
            onCardClicked?.invoke(itemView, entity)
        }
    }
}
