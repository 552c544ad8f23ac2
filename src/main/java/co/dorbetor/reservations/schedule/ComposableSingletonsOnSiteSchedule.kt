/*
 * Composable lambdas for the on-site schedule calendar: a month header, weekday labels, the
 * request-a-date button text, and the back and forward month icons. Each one is a top-level value,
 * so a single instance is created once and passed wherever these slots are needed, rather than
 * being rebuilt as a new lambda on every composition.
 */
package co.dorbetor.reservations.schedule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import co.dorbetor.reservations.R
import co.dorbetor.ui.compose.components.calendar.actions.CalendarAction
import co.dorbetor.ui.compose.components.calendar.data.CalendarDay
import org.threeten.bp.DayOfWeek
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter

// Calendar header titled with the full month name of the shown day
internal val lambda_1: @Composable (CalendarDay, (CalendarAction) -> Unit) -> Unit =
    { day, actioner ->
        CalendarHeader(
            title = {
                YearMonth.of(day.year, day.month)
                    .format(DateTimeFormatter.ofPattern("MMMM"))
            },
            actioner
        )
    }

/**
 * Forwards the weekday and the width chosen by the calling layout straight to DayLabel.
 */
internal val lambda_2: @Composable (DayOfWeek, Dp) -> Unit =
    { day, width ->
        DayLabel(day, width)
    }

/**
 * The RowScope receiver matches row-based content slots, such as a Material button's content.
 */
internal val lambda_3: @Composable RowScope.() -> Unit =
    {
        Text(text = stringResource(R.string.request_a_date))
    }

/**
 * The content description gives screen readers a label for this icon-only back control.
 */
internal val lambda_4: @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(R.drawable.ic_icon_arrow_circle_left),
            contentDescription = stringResource(R.string.cd_month_back)
        )
    }

/**
 * Mirrors the back icon, with its own label for the forward step.
 */
internal val lambda_5: @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(R.drawable.ic_icon_arrow_circle_right),
            contentDescription = stringResource(R.string.cd_month_forward)
        )
    }
