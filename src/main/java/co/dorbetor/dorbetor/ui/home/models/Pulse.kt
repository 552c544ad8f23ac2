/*
 * Singleton card returned by fromType for StatusCardType.Pulse, with pulse strings and icon,
 * orange fill and border, the shared carousel layout and a fixed destination.
 */
package co.dorbetor.dorbetor.ui.home.models

import co.dorbetor.dorbetor.R

object Pulse : StatusUiCard(
    title = R.string.status_card_pulse_title,
    description = R.string.status_card_pulse_description,
    icon = R.drawable.ic_status_icon_pulse,
    backgroundColor = R.color.status_card_orange,
    strokeColor = R.color.status_card_orange_border,
    layoutResId = R.layout.layout_feed_carousel_item,
    destination = "https://app.workstatus.example/pulse",
)
