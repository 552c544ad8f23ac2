package co.dorbetor.ui.compose.components.calendar

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import java.util.ArrayList

/**
 * Lays children out in rows of 7 equal-width columns, one row per chunk, and stacks the rows top
 * to bottom.
 */
internal object WeekMeasurePolicy : MeasurePolicy
{
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // we chunk measurables into groups of 7 days -> whole week
        val weeks = measurables.chunked(7)

        val placeables: MutableList<List<Placeable>> = ArrayList(weeks.size)

        weeks.forEach { weekEntities ->
            val rowPlaceables: MutableList<Placeable> =
                ArrayList(weekEntities.size)
            // Width is integer-divided, so up to 6 px stay empty at the right: 1000 px gives
            // 142-px cells, using 994 px. Only width is fixed, so each child picks its own height.
            weekEntities.forEach { measurable ->
                rowPlaceables +=
                    measurable.measure(
                        Constraints.fixedWidth(
                            (constraints.maxWidth / 7)
                        )
                    )
            }
            placeables += rowPlaceables
        }

        // The total height is the sum of each row's tallest child. chunked never yields an empty
        // chunk, so maxOf does not throw, and no children at all gives height 0.
        val height =
            placeables.fold(0) { acc, weekPlaceables ->
                val maxItemHeight =
                    weekPlaceables.maxOf { it.height }
                acc + maxItemHeight
            }
        // This takes the full maxWidth, so the parent must give it a bounded width.
        return layout(constraints.maxWidth, height) {
            // Track the Y co-ord we have placed our children up to
            var yPosition = 0

            // Place children in the parent layout
            placeables.forEach { weekPlaceables ->
                // reset X to 0 -> we're starting row placing
                var xPosition = 0
                weekPlaceables.forEach { placeable ->
                    // Place items horizontally, next to each other
                    placeable.placeRelative(x = xPosition, y = yPosition)

                    xPosition += placeable.width
                }

                // Record the Y co-ord placed up to
                yPosition += weekPlaceables.maxOf { it.height }
            }
        }
    }
}
