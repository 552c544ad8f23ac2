/*
 * Singleton card returned by fromType for StatusCardType.AskHR, combining question strings, icon
 * and colours with the shared carousel layout and a fixed destination.
 */
package co.dorbetor.dorbetor.ui.home.models

import co.dorbetor.dorbetor.R

object AskHR : StatusUiCard(
    title = R.string.status_card_question_title,
    description = R.string.status_card_question_description,
    icon = R.drawable.ic_status_icon_question,
    backgroundColor = R.color.question_status_card,
    strokeColor = R.color.question_status_card_border,
    layoutResId = R.layout.layout_feed_carousel_item,
    destination = "https://app.workstatus.example/ask",
)
