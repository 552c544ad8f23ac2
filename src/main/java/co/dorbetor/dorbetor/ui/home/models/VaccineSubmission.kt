/*
 * Singleton card returned by fromType for StatusCardType.VaccineSubmission, with vaccine strings
 * and icon, green fill and border, the shared carousel layout and a fixed destination.
 */
package co.dorbetor.dorbetor.ui.home.models

import co.dorbetor.dorbetor.R

object VaccineSubmission : StatusUiCard(
    title = R.string.status_card_vaccine_title,
    description = R.string.status_card_vaccine_description,
    icon = R.drawable.ic_status_icon_vaccine,
    backgroundColor = R.color.status_card_green,
    strokeColor = R.color.status_card_green_border,
    layoutResId = R.layout.layout_feed_carousel_item,
    destination = "https://app.workstatus.example/vaccinations",
)
