/*
 * Draws a full-width header row: a back button on the left, the month and year of the given day in
 * the middle, and a forward button on the right. SpaceBetween pushes the two buttons to the edges.
 * Each button's click handler is an action object built from the same actioner, month-change
 * callback and day, so both buttons report through the callbacks passed in.
 */
package co.dorbetor.ui.compose.components.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import co.dorbetor.ui.compose.components.calendar.actions.CalendarAction
import co.dorbetor.ui.compose.components.calendar.data.CalendarDay
import co.dorbetor.ui.compose.components.text.AutoSizeText
import co.dorbetor.ui.compose.theme.emphasizedBody1

import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter

@Composable
fun MonthHeader(day: CalendarDay, actioner: (CalendarAction) -> Unit, onMonthChanged: (CalendarDay) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {

        // Keyed on all three inputs, so the handler object is reused across recompositions and
        // rebuilt only when the actioner, the callback or the day changes.
        val previousClick = remember(actioner, onMonthChanged, day) {
            MonthBackAction(actioner, onMonthChanged, day)
        }
        IconButton(onClick = previousClick) {
            calendarsLambda2()
        }

        // The "MMMM" pattern gives the full month name in the default locale, and "yyyy" gives the
        // year.
        val text = YearMonth.of(day.year, day.month).format(DateTimeFormatter.ofPattern("MMMM yyyy"))
        AutoSizeText(text = text,
                style = MaterialTheme.typography.emphasizedBody1)

        // Uses the same keys as the back handler, so both handlers refresh together when the
        // inputs change.
        val nextClick = remember(actioner, onMonthChanged, day) {
            MonthForwardAction(actioner, onMonthChanged, day)
        }

        IconButton(onClick = nextClick) {
            calendarsLambda3()
        }
    }
}
