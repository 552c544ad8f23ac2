/*
 * Reusable composable lambdas for the reserve-space screen, kept as top-level values and passed as
 * slot content: button labels, week-day headers, and week navigation icons and a button. Each
 * top-level value is initialized once, so callers that pass the same slot share one lambda
 * instance. weekForwardButton uses weekForwardIcon as its content and reports clicks as
 * CalendarAction.MoveForward through the caller's actioner.
 */
package co.dorbetor.reservations.reserve

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.dorbetor.reservations.R
import co.dorbetor.ui.compose.components.calendar.actions.CalendarAction
import co.dorbetor.ui.compose.components.text.AutoSizeText

import org.threeten.bp.DayOfWeek

///////////////////////////////////////////////////////////////////////////
//                         Composable Singletons                         //
///////////////////////////////////////////////////////////////////////////

val submitButtonText: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(id = R.string.btnSubmit),
        modifier = Modifier.padding(8.dp)
    )
}

/**
 * The RowScope receiver lets this fill a row-scoped content slot, the same shape as
 * submitButtonText, with 8dp padding around the label.
 */
val finishButtonText: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(id = R.string.finish),
        modifier = Modifier.padding(8.dp)
    )
}

/**
 * The Dp argument is ignored. The label is the first three characters of the enum constant name,
 * so MONDAY gives MON whatever the device locale.
 */
val weekDayHeader: @Composable (DayOfWeek, Dp) -> Unit = { dow, _ ->
    AutoSizeText(
        text = dow.name.take(3),
        modifier = Modifier.padding(4.dp),
        style = MaterialTheme.typography.body2.copy(
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium
        ),
        textAlign = TextAlign.Center,
        maxLines = 1
    )
}

/**
 * The content description comes from a string resource so accessibility services can announce the
 * icon.
 */
val weekBackIcon: @Composable () -> Unit = {
    Icon(
        painterResource(id = R.drawable.ic_icon_arrow_circle_left),
        stringResource(R.string.cd_week_back)
    )
}

val weekForwardIcon: @Composable () -> Unit = {
    Icon(
        painterResource(id = R.drawable.ic_icon_arrow_circle_right),
        stringResource(R.string.cd_week_forward)
    )
}

/**
 * The actioner runs only when the button is clicked, and always receives
 * CalendarAction.MoveForward.
 */
val weekForwardButton:
        @Composable (actioner: (CalendarAction) -> Unit) -> Unit =
    { actioner ->
        IconButton(
            onClick = { actioner.invoke(CalendarAction.MoveForward) },
            content = weekForwardIcon
        )
    }
