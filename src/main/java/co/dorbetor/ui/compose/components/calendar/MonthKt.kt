/*
 * Draws one calendar month as a Monday-first grid of week rows, with leading and trailing columns
 * from a CalendarScope on either side and an overlay sized to the grid. Month works out the
 * first-day offset and the row count from the YearMonth, then emits one Week per row. Each Week
 * emits seven cells, or none for an empty final row: in-dates, then the month's days, then
 * out-dates. It places them in a Layout that WeekMeasurePolicy splits into seven equal-width
 * columns. Cell content comes from CalendarScope callbacks, and actions are passed on through
 * actioner.
 */
package co.dorbetor.ui.compose.components.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import co.dorbetor.ui.compose.components.calendar.actions.CalendarAction
import co.dorbetor.ui.compose.components.calendar.data.CalendarDay
import co.dorbetor.ui.compose.components.calendar.data.toDay
import co.dorbetor.ui.compose.utils.DpSize
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.threeten.bp.YearMonth

@Composable
fun Month(
    modifier: Modifier,
    month: YearMonth,
    todayMonth: YearMonth,
    selectedDays: List<CalendarDay>,
    content: CalendarScope,
    actioner: (CalendarAction) -> Unit
) {
    // DayOfWeek ordinals run from Monday 0 to Sunday 6, so this is the number of blank cells
    // before day 1 in a Monday-first row; a month that starts on a Wednesday gives 2.
    val startDayOffset = month.atDay(1).dayOfWeek.ordinal
    val monthLengthOfMonth = month.lengthOfMonth()
    // Needed to number the in-date cells, which count back from the previous month's last day.
    val priorMonthLengthOfMonth = month.minusMonths(1).lengthOfMonth()
    // number of days of the month falling into the last, incomplete week
    val weekOffset = (monthLengthOfMonth + startDayOffset) % 7
    // how many full weeks are there in a month
    val monthWeekNumber = (monthLengthOfMonth + startDayOffset) / 7

    val dayFormat = SimpleDateFormat("dd", Locale.US)
    // Today's day of month comes from the device clock in its default time zone; the "dd" pattern
    // yields a two-digit string such as "07", which parses to 7.
    val currentDay = dayFormat.format(Calendar.getInstance().time).toInt()

    // Holds the grid's measured size for the overlay; it is DpSize.Zero until the first placement,
    // so the overlay first sees a zero size and is composed again once the size is written.
    var size: DpSize by remember { mutableStateOf(DpSize.Zero) }
    val density = LocalDensity.current

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // SpaceBetween pushes the leading and trailing columns to the row's two ends, with the
        // grid and overlay between them.
        content.leadingColumn(actioner)

        // The Box stacks the overlay, which is emitted after the Column, on top of the week rows.
        Box {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        // The size is recorded on every placement, so the overlay follows
                        // changes in row count or width.
                        size = with(density) {
                            // The pixel size is converted to dp with the current density.
                            DpSize(
                                coordinates.size.width.toDp(),
                                coordinates.size.height.toDp()
                            )
                        }
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The range is inclusive, so there are monthWeekNumber + 1 rows; 31 days starting
                // on a Wednesday make 33 cells, which gives 4 full rows plus a last row of 5. When
                // the count divides evenly, the last row gets endDayCount 0 and draws nothing, and
                // WeekMeasurePolicy measures it at height 0.
                for (i in 0..monthWeekNumber) {
                    // today pairs the device's day of month with todayMonth's month and year, and
                    // it is rebuilt for every row.
                    Week(
                        startDayOffset = startDayOffset,
                        endDayCount = weekOffset,
                        monthWeekNumber = i,
                        lastWeekIndex = monthWeekNumber,
                        priorMonthLength = priorMonthLengthOfMonth,
                        today = CalendarDay(
                            currentDay,
                            todayMonth.atDay(currentDay).dayOfWeek.toDay(),
                            todayMonth.monthValue,
                            todayMonth.year
                        ),
                        month = month,
                        selectedDays = selectedDays,
                        useInOutDays = content.useInOutDays,
                        content = content,
                        actioner = actioner
                    )
                }
            }

            // overlay
            content.overlay(size)
        }

        content.trailingColumn(actioner)
    }

}

/**
 * Row 0 gets startDayOffset in-date cells and then the first days; middle rows get seven days; the
 * last row gets endDayCount days and then 7 - endDayCount out-date cells. Each non-empty row thus
 * has exactly seven children, which WeekMeasurePolicy relies on when it chunks by seven and gives
 * each child a seventh of the width.
 */
@Composable
private fun Week(
    modifier: Modifier = Modifier,
    startDayOffset: Int,
    endDayCount: Int,
    monthWeekNumber: Int,
    lastWeekIndex: Int,
    priorMonthLength: Int,
    useInOutDays: Boolean = false,
    today: CalendarDay,
    month: YearMonth,
    selectedDays: List<CalendarDay>,
    content: CalendarScope,
    actioner: (CalendarAction) -> Unit
) {
    Layout(
        modifier = modifier,
        content = {
            if (monthWeekNumber == 0 && startDayOffset > 0) {
                for (i in 0 until startDayOffset) {
                    // Counts back so the last in-date is the previous month's final day: with
                    // priorMonthLength 30 and an offset of 2, i = 0 gives 29 and i = 1 gives 30.
                    val day = priorMonthLength - (startDayOffset - i - 1)
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                PaddingValues(horizontal = 4.dp, vertical = 8.dp)
                            )
                    ) {
                        // With in/out days off, an empty Spacer still takes the cell, so the
                        // month's days stay under their weekday columns.
                        if (!useInOutDays) {
                            Spacer(modifier = Modifier.fillMaxSize())
                        } else {
                            // The day is dated in the previous month, so January's in-dates carry
                            // December of the prior year.
                            content.inDates(
                                CalendarDay(
                                    day = day,
                                    dayOfWeek = month.minusMonths(1).atDay(day).dayOfWeek.toDay(),
                                    month = month.minusMonths(1).monthValue,
                                    year = month.minusMonths(1).year
                                )
                            )
                        }
                    }
                }
            }

            val loopMax = if (monthWeekNumber == 0) {
                // Row 0 is checked first, so its count is the days left after the offset.
                7 - startDayOffset
            } else if (monthWeekNumber == lastWeekIndex) {
                // The last row holds only the leftover days; the count is 0 when the month ends on
                // a Sunday.
                endDayCount
            } else {
                7
            }

            for (i in 1..loopMax) {
                val day = if (monthWeekNumber == 0) {
                    i
                } else {
                    // Row n starts at day n * 7 - startDayOffset + 1; with an offset of 2, row 1
                    // begins at day 6 and row 4 at day 27.
                    monthWeekNumber * 7 + i - startDayOffset
                }
                val monthDay = CalendarDay.create(day, month.monthValue, month.year)
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            PaddingValues(horizontal = 4.dp, vertical = 8.dp)
                        )
                ) {
                    // Selection is decided by List membership, so it depends on CalendarDay
                    // equality.
                    content.day(
                        monthDay,
                        today,
                        monthDay in selectedDays,
                        actioner
                    )
                }

            }

            if (monthWeekNumber == lastWeekIndex && endDayCount > 0) {
                // Fills the rest of the last row with next month's days 1 to 7 - endDayCount; with
                // 5 days in the row, out-dates 1 and 2 follow.
                val start = 7 - endDayCount
                for (i in 1..start) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(PaddingValues(horizontal = 4.dp, vertical = 8.dp))
                    ) {
                        if (!useInOutDays) {
                            Spacer(modifier = Modifier.fillMaxSize())
                        } else {
                            // Dated in the following month, so December's out-dates carry January
                            // of the next year.
                            content.outDates(
                                CalendarDay(
                                    day = i,
                                    dayOfWeek = month.plusMonths(1).atDay(i).dayOfWeek.toDay(),
                                    month = month.plusMonths(1).monthValue,
                                    year = month.plusMonths(1).year
                                )
                            )
                        }
                    }
                }
            }
        },
        measurePolicy = WeekMeasurePolicy
    )
}
