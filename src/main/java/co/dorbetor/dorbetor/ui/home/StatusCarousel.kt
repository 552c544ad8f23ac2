/*
 * Shows StatusUiCard items as carousel cards through CarouselCardVH, using one layout for every
 * position and diffed by StatusUiCard.DIFFER.
 */
package co.dorbetor.dorbetor.ui.home

import android.view.View
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.ui.home.models.CarouselCardVH
import co.dorbetor.dorbetor.ui.home.models.StatusUiCard
import co.dorbetor.ui.view.recyclerview.adapter.BaseListAdapter

class StatusCarousel : BaseListAdapter<StatusUiCard, CarouselCardVH>(StatusUiCard.DIFFER) {
    var onClick: ((View, StatusUiCard) -> Unit)? = null

    /**
     * onClick is copied only when a holder is created, so set it before items bind; later changes
     * miss existing holders.
     */
    override fun onViewHolderCreated(holder: CarouselCardVH): CarouselCardVH {
        holder.onCardClicked = onClick
        return holder
    }

    override fun createViewHolder(itemView: View, viewType: Int) = CarouselCardVH(itemView)
    override fun layoutResForItem(position: Int) = R.layout.layout_feed_carousel_item
}
