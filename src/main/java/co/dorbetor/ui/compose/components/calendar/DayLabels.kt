/*
 * Lays out the day-of-week labels, one from scope.dayLabel for each day in scope.daysOfWeek, in
 * rows of seven, each row as tall as its tallest label, across the full maximum width.
 */
package co.dorbetor.ui.compose.components.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import co.dorbetor.ui.compose.components.calendar.data.daysOfWeek
import org.threeten.bp.DayOfWeek

@Composable
fun DayLabels(
    modifier: Modifier = Modifier,
    scope: CalendarScope,
    labelWidth: Dp
) {
    val layoutMeasurePolicy: MeasurePolicy = MeasurePolicy { measurables, constraints ->
        // Rows of seven labels, each a seventh of the available width
        val listOfNestedPlaceable: List<List<Placeable>> = measurables
            .chunked(size = 7)
            .map { rowMeasurables ->
                rowMeasurables.map { measurable -> measurable.measure(constraints = Constraints.fixedWidth(constraints.maxWidth / 7)) }
            }
        // Total height sums each row's tallest label, so rows peaking at 20 and 24 give 44; with
        // no labels the sum is 0.
        val height: Int = listOfNestedPlaceable.sumOf { placeables -> placeables.maxOf { placeable -> placeable.height } }
        layout(width = constraints.maxWidth, height = height) {
            var iy = 0
            listOfNestedPlaceable.forEach { placeables: List<Placeable> ->
                var ix = 0
                placeables.forEach { placeable ->
                    placeable.placeRelative(x = ix, y = iy)
                    // Labels sit side by side at their fixed widths; integer division means a
                    // maxWidth of 703 gives 100 each, leaving 3 pixels unused at the end.
                    ix += placeable.width
                }
                // The next row starts below this row's tallest label, matching the height sum
                // above.
                iy += placeables.maxOf { placeable -> placeable.height }
            }
        }
    }

    val days: List<DayOfWeek> = scope.daysOfWeek()
    Layout(
        content = { days.forEach { dow -> scope.dayLabel(dow, labelWidth) } },
        modifier = modifier,
        measurePolicy = layoutMeasurePolicy
    )
}
