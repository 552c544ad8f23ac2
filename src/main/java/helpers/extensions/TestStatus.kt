/*
 * Display status of a test result; each value carries the color resource for its background.
 */
package helpers.extensions

import com.ctg.screener.R

enum class TestStatus(val color: Int) {
    positive(R.color.test_result_positive_background),
    negative(R.color.test_result_negative_background),
    expired(R.color.test_result_expired_background),
    unknown(R.color.result_cell_nodata_background)
}
