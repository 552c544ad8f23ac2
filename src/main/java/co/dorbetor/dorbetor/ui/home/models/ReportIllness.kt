/*
 * Singleton card returned by fromType for StatusCardType.Reporting, with illness strings and icon,
 * red fill and border, the shared carousel layout and a fixed destination.
 */
package co.dorbetor.dorbetor.ui.home.models

import co.dorbetor.dorbetor.R

object ReportIllness : StatusUiCard(
    title = R.string.status_card_illness_title,
    description = R.string.status_card_illness_description,
    icon = R.drawable.ic_status_icon_illness,
    backgroundColor = R.color.status_card_red,
    strokeColor = R.color.status_card_red_border,
    layoutResId = R.layout.layout_feed_carousel_item,
    destination = "https://app.workstatus.example/report",
)
