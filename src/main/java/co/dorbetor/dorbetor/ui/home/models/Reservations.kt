/*
 * Singleton card returned by fromType for StatusCardType.Reservations, with on-site strings, a
 * reservations icon, purple for both fill and border, and a fixed destination.
 */
package co.dorbetor.dorbetor.ui.home.models

import co.dorbetor.dorbetor.R

object Reservations : StatusUiCard(
    title = R.string.status_card_onsite_title,
    description = R.string.status_card_onsite_description,
    icon = R.drawable.ic_status_icon_reservations,
    backgroundColor = R.color.status_card_purple,
    strokeColor = R.color.status_card_purple,
    layoutResId = R.layout.layout_feed_carousel_item,
    destination = "https://app.workstatus.example/onsite/reserve",
)
