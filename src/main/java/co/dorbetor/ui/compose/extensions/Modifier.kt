/*
 * Adds Modifier overloads that take the project's size types, and a thin scrollbar drawn over a
 * lazy list that fades in while scrolling and fades out afterwards.
 */
package co.dorbetor.ui.compose.extensions

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import co.dorbetor.ui.compose.utils.DefaultMinSizes
import co.dorbetor.ui.compose.utils.DpSize

fun Modifier.defaultMinSize(minSizes: DefaultMinSizes): Modifier =
    this.defaultMinSize(minWidth = minSizes.width, minHeight = minSizes.height)

fun Modifier.size(dpSize: DpSize): Modifier = this.size(width = dpSize.width, height = dpSize.height)

fun Modifier.simpleVerticalScrollBar(
    state: LazyListState,
    width: Dp = 4.dp,
    color: Color,
): Modifier =
    composed {
        // Rises to 1 over 150 ms while a scroll runs, then falls back to 0 over 500 ms once it
        // stops.
        val alpha by animateFloatAsState(
            targetValue = if (state.isScrollInProgress) 1f else 0f,
            animationSpec = tween(durationMillis = if (state.isScrollInProgress) 150 else 500),
        )

        drawWithContent {
            // Content is drawn first so the bar sits on top of it.
            drawContent()
            val firstVisibleElementIndex = state.firstVisibleItemIndex

            // Also draws during the fade-out, when scrolling has stopped but alpha is still above
            // zero.
            if (state.isScrollInProgress || alpha > 0.0f) {
                val elementHeight = size.height / state.layoutInfo.totalItemsCount
                val barHeight = (size.height / 10)
                // Tracks the first visible index and is clamped so the bar stays inside the list;
                // e.g. height 1000 with 50 items gives 20 per item and a 100-high bar, so index 47
                // yields 940, clamped to 900.
                val barOffset = (firstVisibleElementIndex * elementHeight).coerceAtMost(size.height - barHeight)

                // Sits against the right edge; the 0.54 colour alpha is further scaled by the
                // animated alpha.
                drawRoundRect(
                    color = color.copy(alpha = 0.54f),
                    topLeft = Offset(size.width - width.toPx(), barOffset),
                    size = Size(width.toPx(), barHeight),
                    cornerRadius = CornerRadius(x = 20f, y = 20f),
                    alpha = alpha,
                )
            }
        }
    }
