/*
 * A width and height pair in dp; the single-value constructor makes a square, and Zero is 0 by 0.
 */
package co.dorbetor.ui.compose.utils

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

//
// CTG Utils
//

data class DpSize(
    val width: Dp,
    val height: Dp
) {
    constructor(size: Dp) : this(size, size)

    companion object {
        val Zero = DpSize(0.dp)
    }
}
