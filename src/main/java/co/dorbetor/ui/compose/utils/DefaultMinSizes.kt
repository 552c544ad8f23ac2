/*
 * Minimum width and height, both unspecified by default; one value sets both.
 */
package co.dorbetor.ui.compose.utils

import androidx.compose.ui.unit.Dp

data class DefaultMinSizes(
    val width: Dp = Dp.Unspecified,
    val height: Dp = Dp.Unspecified
) {
    constructor(size: Dp) : this(size, size)
}
