/*
 * Maps each test status to the color resource id used for its background.
 */
package co.dorbetor.badges.extensions

import co.dorbetor.badges.R

enum class TestStatus(val color: Int) {
    positive(R.color.test_result_positive_background),
    negative(R.color.test_result_negative_background),
    expired(R.color.test_result_expired_background),
    unknown(R.color.result_cell_nodata_background)
}
