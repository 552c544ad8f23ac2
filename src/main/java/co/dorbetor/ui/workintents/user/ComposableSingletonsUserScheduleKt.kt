/*
 * Holds reusable composable lambdas for the user schedule screen: a chain of snackbar pieces and a
 * calendar day renderer. lambda_3 builds a full-width snackbar host that draws each message
 * through lambda_2. lambda_2 makes the message swipe-dismissable and draws it with lambda_1 in the
 * theme's error colors. lambda_4 adapts the calendar's day-content signature to DayCell and
 * ignores the week start, visibility and action arguments.
 */
package co.dorbetor.ui.workintents.user

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.dorbetor.data.resultentities.IntentDisplay
import co.dorbetor.ui.compose.components.CTGSnackbar
import co.dorbetor.ui.compose.components.SwipeDismissSnackbar
import co.dorbetor.ui.compose.components.calendar.actions.CalendarAction
import co.dorbetor.ui.compose.components.calendar.data.CalendarDay

object ComposableSingletonsUserScheduleKt {

    internal val lambda_1: @Composable (SnackbarData) -> Unit =
        {
            CTGSnackbar(
                snackbarData = it,
                backgroundColor = MaterialTheme.colors.error,
                contentColor = MaterialTheme.colors.onError
            )
        }

    internal val lambda_2: @Composable (SnackbarData) -> Unit =
        {
            SwipeDismissSnackbar(
                data = it,
                onDismissed = {},
                lambda_1
            )
        }

    /**
     * Padding is start, top, end, bottom: 16dp on the sides and bottom, none on top, so the
     * snackbar stays off the screen edges.
     */
    internal val lambda_3: @Composable (SnackbarHostState) -> Unit =
        {
            SnackbarHost(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 0.dp, 16.dp, 16.dp),
                hostState = it,
                snackbar = lambda_2
            )
        }

    /**
     * A day counts as selected when at least one intent is listed for it, and the first item's
     * category picks its color; an empty list gives a null category.
     */
    internal val lambda_4: @Composable (day: CalendarDay, firstDayOfWeek: CalendarDay, dayVisibility: Boolean, calendarMap: List<IntentDisplay>, sendCalendarAction: (action: CalendarAction) -> Unit) -> Unit =
        { day,
          _,
          _,
          items,
          _
          ->
            DayCell(
                day = day,
                isSelected = items.isNotEmpty(),
                category = items.firstOrNull()?.category
            )
        }
}
