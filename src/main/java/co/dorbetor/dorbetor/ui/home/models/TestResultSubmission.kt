/*
 * Singleton card returned by fromType for StatusCardType.TestResultSubmission, with test result
 * strings and icon, blue fill and border, the shared carousel layout and a fixed destination.
 */
package co.dorbetor.dorbetor.ui.home.models

import co.dorbetor.dorbetor.R

object TestResultSubmission : StatusUiCard(
    title = R.string.status_card_test_result_title,
    description = R.string.status_card_test_result_description,
    icon = R.drawable.ic_status_icon_test_results,
    backgroundColor = R.color.status_card_blue,
    strokeColor = R.color.status_card_blue_border,
    layoutResId = R.layout.layout_feed_carousel_item,
    destination = "https://app.workstatus.example/testresult",
)
