/*
 * Keeps six composable lambdas as fields of a single object, so each is built once and reused
 * instead of being recreated at each use. Three of them pass their arguments straight to DayCell,
 * CalendarHeader and DayLabel. The other three draw a padded "next" text and back and forward
 * arrow icons, all with strings from resources.
 */
package co.dorbetor.testresults.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.dorbetor.testresults.R
import co.dorbetor.ui.compose.components.calendar.actions.CalendarAction
import co.dorbetor.ui.compose.components.calendar.data.CalendarDay
import co.dorbetor.ui.compose.components.calendar.data.toLocalDate
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter

internal object ComposableSingletonsTestResultDateSelectionFragmentKt {
    val lambda_1: @Composable (CalendarDay, CalendarDay, Boolean, (CalendarAction) -> Unit) -> Unit = { calendarDay: CalendarDay, today: CalendarDay, isSelected: Boolean, actioner: (CalendarAction) -> Unit ->
        DayCell(calendarDay, today, isSelected, actioner)
    }

    /**
     * The title is passed as a lambda, so it is formatted only when called, e.g. month 3 gives the
     * full month name, a comma, then the four-digit year; the flag compares first-of-month dates,
     * so any day of the current month gives false and one of an earlier month gives true.
     */
    val lambda_2: @Composable (CalendarDay, (CalendarAction) -> Unit) -> Unit = { calendarDay: CalendarDay, actioner: (CalendarAction) -> Unit ->
        CalendarHeader(
            { YearMonth.of(calendarDay.year, calendarDay.month).format(DateTimeFormatter.ofPattern("MMMM, yyyy")) },
            calendarDay.toLocalDate().withDayOfMonth(1).isBefore(LocalDate.now().withDayOfMonth(1)),
            actioner
        )
    }

    val lambda_3: @Composable (DayOfWeek, Dp) -> Unit =
        { dayOfWeek: DayOfWeek, width: Dp -> DayLabel(dayOfWeek, width) }

    /**
     * The RowScope receiver lets this run only inside a Row-scoped slot.
     */
    val lambda_4: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.next), modifier = Modifier.padding(8.dp))
    }

    /**
     * The content description comes from a string resource, so screen readers announce it in the
     * user's language.
     */
    val lambda_5: @Composable () -> Unit = {
        Icon(
            Icons.Default.ArrowBack, stringResource(R.string.cd_month_back)
        )
    }

    val lambda_6: @Composable () -> Unit = {
        Icon(
            Icons.Default.ArrowForward, stringResource(R.string.cd_month_forward)
        )
    }
}
