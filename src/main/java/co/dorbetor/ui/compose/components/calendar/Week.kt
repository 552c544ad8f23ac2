/*
 * Lays out one calendar week as a single row of seven day cells. The start date is snapped to the
 * scope's week start, and the scope draws each day with a flag for the selected one. A custom
 * measure policy gives each cell an equal width and places the cells side by side.
 */
package co.dorbetor.ui.compose.components.calendar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import co.dorbetor.ui.compose.components.calendar.actions.CalendarAction
import co.dorbetor.ui.compose.components.calendar.data.CalendarDay
import co.dorbetor.ui.compose.components.calendar.data.startOfWeek

@Composable
fun Week(
    modifier: Modifier = Modifier,
    today: CalendarDay,
    startDate: CalendarDay,
    selectedDay: CalendarDay?,
    content: CalendarScope,
    actioner: (CalendarAction) -> Unit,
) {
    // Shadows the parameter so every later use sees the snapped start date.
    val startDate = content.startOfWeek(startDate)
    Layout(
        modifier = modifier,
        content = {
            repeat(7) {
                val day = startDate.plusDays(it)
                Box(modifier = Modifier.wrapContentSize()) {
                    content.day(
                        day,
                        today,
                        selectedDay == day,
                        actioner,
                    )
                }
            }
        },
        measurePolicy = object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints,
            ): MeasureResult {
                // Integer division leaves a remainder unused. For example, a max width of 360
                // gives cells 51 px wide, so 357 px are filled and 3 px stay empty at the end. The
                // height is left open.
                val dayConstraints = Constraints.fixedWidth(constraints.maxWidth / 7)
                val placeables = measurables.map { measurable ->
                    measurable.measure(dayConstraints)
                }

                // The row is as tall as its tallest cell.
                val layoutHeight = placeables.maxOf { placeable -> placeable.height }
                return layout(constraints.maxWidth, layoutHeight) {
                    var x = 0
                    var y = 0

                    // Every cell shares the top edge, and placeRelative mirrors the row in
                    // right-to-left layouts.
                    placeables.forEach { placeable ->
                        placeable.placeRelative(x, y)

                        x += placeable.width
                    }
                }
            }
        },
    )
}
