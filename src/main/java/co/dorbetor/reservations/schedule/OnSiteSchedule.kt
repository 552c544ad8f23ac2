/*
 * Shows the on-site reservation schedule: a month calendar that marks reserved days, a button to
 * request a new date, and the reservations of the day picked in the calendar. The public overload
 * collects the view model's state and sends actions on, passing RequestDate to the navigation
 * callback and everything else to the view model. The private overload keeps the selected date in
 * local Compose state and rebuilds the calendar and list from it and the incoming view state.
 * CalendarHeader, DayLabel and DayCell are internal pieces for drawing the calendar, and DayCell
 * reports taps as CalendarAction values.
 */
package co.dorbetor.reservations.schedule

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.dorbetor.base.extensions.format
import co.dorbetor.base.extensions.now
import co.dorbetor.base.extensions.replaceWithOrdinal
import co.dorbetor.data.extensions.filterForDay
import co.dorbetor.data.resultentities.ReservationWithDate
import co.dorbetor.data.resultentities.anyCancelled
import co.dorbetor.data.resultentities.anyFailed
import co.dorbetor.data.resultentities.anyPending
import co.dorbetor.reservations.R
import co.dorbetor.ui.compose.components.calendar.MonthCalendar
import co.dorbetor.ui.compose.components.calendar.actions.CalendarAction
import co.dorbetor.ui.compose.components.calendar.data.CalendarDay
import co.dorbetor.ui.compose.extensions.rememberFlowWithLifecycle
import co.dorbetor.ui.compose.theme.emphasizedBody1
import co.dorbetor.ui.compose.theme.emphasizedBody2
import java.util.Date
import org.threeten.bp.DayOfWeek

@Composable
fun OnSiteSchedule(viewModel: OnSiteScheduleViewModel, onReserveRequested: () -> Unit) {
    // Until the flow first emits, the screen composes with the Empty state.
    val state by rememberFlowWithLifecycle(viewModel.state).collectAsState(initial = OnSiteScheduleViewState.Empty)
    // RequestDate is handled here and never reaches the view model; every other action goes to
    // submitAction.
    OnSiteSchedule(state) { action ->
        if (action == OnSiteScheduleAction.RequestDate) onReserveRequested()
        else viewModel.submitAction(action)
    }
}

@Composable
private fun OnSiteSchedule(state: OnSiteScheduleViewState, actioner: (OnSiteScheduleAction) -> Unit) {
    Box(Modifier.fillMaxSize()) {
        // Holds the reservedOn of a reservation on the selected day rather than the bare day, or
        // null when nothing is selected; the list at the bottom appears only while it is non-null.
        val selectedDate: MutableState<Date?> = remember { mutableStateOf(null) }
        val selected = selectedDate.value
        // Created on first composition and kept by remember, so later recompositions reuse the
        // same day.
        val today: CalendarDay = remember { mutableStateOf(CalendarDay.create(now)) }.value
        Column(Modifier.fillMaxSize()) {
            Text(
                stringResource(co.dorbetor.reservations.R.string.reservations_scheduled_events),
                Modifier.fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 16.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.emphasizedBody1
            )
            // Fades between the spinner and the calendar each time the loading flag flips.
            Crossfade(targetState = state.loading) { loading ->
                if (loading) Box(Modifier.fillMaxWidth().padding(vertical = 32.dp)) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                } else MonthCalendar(
                    Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    today.month,
                    today.year,
                    today.day,
                    1,
                    selected?.let { CalendarDay.create(it) },
                    onDaySelected = { day ->
                        selectedDate.value = state.reservations.firstOrNull { CalendarDay.create(it.reservedOn) == day }?.reservedOn
                    },
                    onDayUnselected = { selectedDate.value = null },
                    content = MonthCalendarSetup(state, selectedDate)
                )
            }
            // Keying remember on actioner keeps one onClick lambda across recompositions until a
            // different actioner is passed in.
            TextButton(
                onClick = remember(actioner) { { actioner(OnSiteScheduleAction.RequestDate) } },
                Modifier.align(Alignment.CenterHorizontally).padding(top = 16.dp)
            ) { Text(stringResource(R.string.reservations_schedule_button)) }
            // A zero-size Spacer padded 16dp on every side takes 32dp of height.
            Spacer(Modifier.padding(16.dp))
            selected?.let {
                // Keyed on the date, so picking another day fades the old list out and the new one
                // in.
                Crossfade(it) { date ->
                    ReservationList(
                        Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        date,
                        state.reservations.filterForDay(date)
                    )
                }
            }
        }
    }
}

/**
 * The title lambda is called each time the row composes; the two arrows emit MoveBack and
 * MoveForward and carry no content description.
 */
@Composable
internal fun CalendarHeader(title: () -> String, actioner: (CalendarAction) -> Unit) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(remember(actioner) { { actioner(CalendarAction.MoveBack) } }) {
            Icon(Icons.Rounded.ArrowBack, contentDescription = null)
        }
        Text(title(), style = MaterialTheme.typography.h6)
        IconButton(remember(actioner) { { actioner(CalendarAction.MoveForward) } }) {
            Icon(Icons.Rounded.ArrowForward, contentDescription = null)
        }
    }
}

@Composable
internal fun DayLabel(week: DayOfWeek, width: Dp) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            week.name.take(3),
            Modifier.padding(4.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.emphasizedBody2
        )
        Box(Modifier.width(width).height(1.dp).background(Color.LightGray))
    }
}

@Composable
internal fun DayCell(day: CalendarDay, today: CalendarDay, isSelected: Boolean, reservations: List<ReservationWithDate>, actioner: (CalendarAction) -> Unit) {
    // Remembered so the same interaction source survives recomposition; with indication null, taps
    // show no ripple.
    val interactions = remember { MutableInteractionSource() }
    val color = MaterialTheme.colors.primary
    val error = MaterialTheme.colors.error
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = interactions,
                indication = null,
                enabled = reservations.isNotEmpty()
            ) { actioner(CalendarAction.DaySelectionChange(day, isSelected.not())) },
    ) {
        var textColor = MaterialTheme.colors.onBackground
        // Cancelled reservations are treated like failed ones and share the error marker.
        val failed = reservations.anyFailed() || reservations.anyCancelled()
        val pending = reservations.anyPending()

        // Filled circle for confirmed days, error circle for failed or cancelled ones, dashed outline for pending ones
        if (!failed && !pending && reservations.isNotEmpty()) {
            textColor = MaterialTheme.colors.onPrimary
            Canvas(
                Modifier.matchParentSize(),
                remember(isSelected, color) { {
                    drawCircle(
                        color,
                        radius = size.minDimension / (if (isSelected) 1.2f else 1.5f)
                    )
                } }
            )
        } else if (failed) {
            // Text switches to onError so it stays readable on the error-colored fill.
            textColor = MaterialTheme.colors.onError
            Canvas(
                Modifier.matchParentSize(),
                remember(isSelected, error) { {
                    drawCircle(
                        error,
                        radius = size.minDimension / (if (isSelected) 1.2f else 1.5f)
                    )
                } }
            )
        } else if (pending) {
            // Pending days get only an outline, so the text keeps the onBackground color.
            Canvas(
                Modifier.matchParentSize(),
                remember(isSelected, color) { {
                    drawCircle(
                        color,
                        radius = size.minDimension / (if (isSelected) 1.2f else 1.5f),
                        style = Stroke(3.dp.roundToPx().toFloat(), pathEffect = PathEffect.dashPathEffect(floatArrayOf(10F, 20F), 25F))
                    )
                } }
            )
        }
        Text(
            day.day.toString(),
            Modifier.align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2.copy(
                color = textColor,
                fontWeight = if (isSelected) FontWeight.ExtraBold else FontWeight.Medium
            )
        )
    }
}

@Composable
private fun ReservationList(modifier: Modifier = Modifier, date: Date, reservations: List<ReservationWithDate>) {
    val state = rememberLazyListState()
    val month = date.format("MMMM")
    // The two-digit day is parsed to an Int first, so "07" becomes 7 before replaceWithOrdinal is
    // applied.
    val dayOfMonth = date.format("dd").toInt().replaceWithOrdinal()
    LazyColumn(modifier, state = state) {
        // The header is the first lazy item, followed by one item per reservation in list order.
        item { ReservationListHeader(month, dayOfMonth) }
        items(reservations) { reservation -> ReservationItem(reservation) }
    }
}
