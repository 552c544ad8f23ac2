/*
 * Renders the screen for requesting a space: it shows a week calendar with per-day occupancy, a
 * legend, a notes field and a submit button, and after a request is submitted it shows a
 * confirmation instead. Every user intent is a ReserveSpaceAction passed through one actioner
 * callback. Exit goes to the caller's onRequest, and all other actions go to the view model. The
 * chosen day and the notes are held as local composition state in ReserveSpaceContent and leave it
 * only inside SubmitRequest. An error in the state is shown as a snackbar, and dismissing that
 * snackbar sends ClearError.
 */
package co.dorbetor.reservations.reserve

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.dorbetor.base.extensions.now
import co.dorbetor.data.entities.reservations.OccupancyLevel
import co.dorbetor.data.resultentities.OccupancyWithDate
import co.dorbetor.reservations.R
import co.dorbetor.reservations.R.string
import co.dorbetor.ui.compose.components.SwipeDismissSnackbar
import co.dorbetor.ui.compose.components.calendar.WeekCalendar
import co.dorbetor.ui.compose.components.calendar.actions.CalendarAction
import co.dorbetor.ui.compose.components.calendar.data.CalendarDay
import co.dorbetor.ui.compose.components.calendar.data.Day
import co.dorbetor.ui.compose.components.calendar.data.date
import co.dorbetor.ui.compose.components.calendar.data.startOfWeek
import co.dorbetor.ui.compose.components.calendar.data.toLocalDate
import co.dorbetor.ui.compose.components.text.AutoSizeText
import co.dorbetor.ui.compose.components.text.CTGOutlinedTextField
import co.dorbetor.ui.compose.extensions.rememberFlowWithLifecycle
import co.dorbetor.ui.compose.theme.CTGDisabledLightGrey
import co.dorbetor.ui.compose.theme.CTGHighUsage
import co.dorbetor.ui.compose.theme.CTGLightGrey
import co.dorbetor.ui.compose.theme.CTGLowUsage
import co.dorbetor.ui.compose.theme.CTGMaxUsage
import co.dorbetor.ui.compose.theme.emphasizedBody1
import co.dorbetor.ui.compose.theme.emphasizedBody2

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.material.fade

import java.util.Date
import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter

@Composable
fun ReserveSpace(
    viewModel: ReserveSpaceViewModel,
    onRequest: () -> Unit
) {
    // The flow is collected only while the lifecycle is active, and until the first emission the
    // screen renders ReserveSpaceViewState.Empty.
    val flow = rememberFlowWithLifecycle(viewModel.state)
    val state by flow.collectAsState(ReserveSpaceViewState.Empty)
    // Exit never reaches the view model. It is handed to onRequest, and every other action is
    // forwarded through submitAction.
    ReserveSpace(state = state) {
        when (it) {
            is ReserveSpaceAction.Exit -> {
                onRequest()
            }
            else -> {
                viewModel.submitAction(it)
            }
        }
    }
}

/**
 * Stateless overload that picks between the form and the confirmation using only
 * state.requestSubmitted, so any state value can drive it directly.
 */
@Composable
private fun ReserveSpace(
    state: ReserveSpaceViewState,
    actioner: (ReserveSpaceAction) -> Unit
) {
    // The lambda's parameter is Crossfade's target value, not state.requestSubmitted read again.
    // During the fade, each branch keeps rendering with the value it was composed for.
    Crossfade(targetState = state.requestSubmitted) {
        if (it) {
            Confirmation(actioner = actioner)
        } else {
            ReserveSpaceContent(state = state, actioner = actioner)
        }
    }
}

@Composable
private fun ReserveSpaceContent(
    state: ReserveSpaceViewState,
    actioner: (ReserveSpaceAction) -> Unit
) {
    // A Box is used so the SnackbarHost below can be aligned to the bottom and drawn over the
    // scrolling column.
    Box(modifier = Modifier) {

        // Null until a day is tapped, and set back to null when the calendar reports the day
        // unselected. Because it is remembered inside this branch of the Crossfade, the choice is
        // lost once the confirmation replaces the form.
        var selectedDay by remember { mutableStateOf<Date?>(null) }

        // Mirrors the text of the notes field. NotesEntry keeps its own TextFieldValue, so this
        // copy exists only to be sent with SubmitRequest.
        var notes by remember { mutableStateOf("") }

        // True only while a day is selected. The Button below is disabled otherwise and a disabled
        // Button does not call onClick, which is what keeps the non-null assertion on selectedDay
        // from throwing.
        val submitEnabled by derivedStateOf { selectedDay != null }

        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {

            Text(
                text = stringResource(id = string.reservations_reserve_space_title),
                modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally).padding(top = 16.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.emphasizedBody1
            )

            Spacer(modifier = Modifier.padding(16.dp))

            // Day selection comes back through onDaySelectionChange into local state, while week
            // changes go straight to the actioner.
            WeekCalendarRow(
                isLoading = state.loading,
                firstDayOfWeek = state.firstDayOfWeek,
                usage = state.usage,
                onDaySelectionChange = {
                    selectedDay = it
                },
                actioner = actioner
            )

            Spacer(modifier = Modifier.padding(8.dp))

            Legend(modifier = Modifier.padding(start = 48.dp))

            Spacer(modifier = Modifier.padding(16.dp))

            NotesEntry(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                onNotesChanged = {
                    notes = it
                }
            )

            Spacer(modifier = Modifier.weight(1f, true))

            Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {

                // The button is also disabled while a request is in flight, so a second
                // SubmitRequest cannot be sent before the first settles. The progress indicator is
                // drawn over the centre of the button in the same Box.
                Button(
                    onClick = {
                        actioner(ReserveSpaceAction.SubmitRequest(selectedDay!!, notes))
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = submitEnabled && !state.requestInFlight
                ) {
                    Text(text = stringResource(string.reservations_space_request_action), style = MaterialTheme.typography.emphasizedBody2)
                }

                if (state.requestInFlight) {

                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = MaterialTheme.colors.secondary
                    )

                }

            }

        }

        // Remembered so the snackbar queue and the currently shown snackbar survive recomposition.
        val hostState = remember { SnackbarHostState() }

        // The bottom offset adds the button's minimum height to the 16dp of padding above and
        // below it. This lifts the snackbar clear of a button placed at the bottom edge.
        SnackbarHost(
            hostState = hostState,
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(start = 16.dp, end = 16.dp, bottom = 16.dp + ButtonDefaults.MinHeight + 16.dp),
            snackbar = { data ->
                SwipeDismissSnackbar(
                    data = data,
                    onDismissed = { actioner(ReserveSpaceAction.ClearError) }
                )
            }
        )

        // Keyed on the error value: a new error restarts the effect and shows it. Going back to
        // null also restarts the effect, which cancels a pending showSnackbar and shows nothing.
        // Emitting an equal error again does not restart the effect, so it is not shown a second
        // time.
        LaunchedEffect(key1 = state.error) {
            state.error?.let { hostState.showSnackbar(it.message, duration = SnackbarDuration.Short) }
        }

    }

}

@Composable
private fun Confirmation(actioner: (ReserveSpaceAction) -> Unit) {
    Column(verticalArrangement = Arrangement.Center) {

        Text(
            text = stringResource(id = string.reservations_request_sumitted_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
        )

        Spacer(modifier = Modifier.padding(32.dp))

        Image(
            painter = painterResource(id = R.drawable.ic_icon_check_circle),
            contentDescription = stringResource(id = R.string.cd_reservation_submit_success),
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.weight(1f, true))

        Button(
            onClick = { actioner(ReserveSpaceAction.Exit) },
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) {
            Text(text = stringResource(id = string.reservations_confirmation_action), style = MaterialTheme.typography.emphasizedBody2)
        }
    }
}

@Composable
private fun WeekCalendarRow(
    isLoading: Boolean,
    firstDayOfWeek: Day,
    usage: List<OccupancyWithDate>,
    onDaySelectionChange: (Date?) -> Unit,
    actioner: (ReserveSpaceAction) -> Unit
) {

    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {

        // Starts at the week containing now and is replaced only in onWeekChanged. Both the back
        // arrow's enabled check and the calendar read this value.
        var current by remember { mutableStateOf(CalendarDay.create(now)) }

        // canChangeToWeek is true when the day is on or after today. For example, if today is the
        // 10th, minusDays(1) gives the 9th, so a day on the 10th passes the isAfter check and a
        // day on the 9th fails it.
        WeekCalendar(
            weekOf = current,
            // Today and later days are selectable.
            canChangeToWeek = { day -> day.toLocalDate().isAfter(LocalDate.now().minusDays(1)) },
            onWeekChanged = { day ->
                current = day
                actioner(
                    ReserveSpaceAction.WeekChanged(
                        week = day
                    )
                )
            },
            isSelectionEnabled = true,
            onDaySelected = { day ->
                onDaySelectionChange(day.date())
            },
            onDayUnselected = {
                onDaySelectionChange(null)
            }
        ) {
            // Passes the week start from the state into the calendar, and startOfWeek(day) in each
            // cell is computed from it.
            this.firstDayOfWeek = firstDayOfWeek
            // The day label slot renders nothing, so only the cells themselves are drawn.
            dayLabel = { _, _ -> }
            // Each cell takes the first usage entry whose date equals the cell's date. A day with
            // no entry gets null occupancy, which DayCell draws as a transparent bar.
            day = { day, today, isSelected, dayActioner ->
                DayCell(
                    day = day,
                    today = today,
                    startOfWeek = startOfWeek(day),
                    isSelected = isSelected,
                    loading = isLoading,
                    occupancy = usage.firstOrNull { it.date == day.date() },
                    actioner = dayActioner
                )
            }
            leadingColumn = { weekActioner ->
                Column(
                    modifier = Modifier.requiredWidth(40.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Back is enabled only while the shown week starts after today.
                    IconButton(
                        onClick = { weekActioner(CalendarAction.MoveBack) },
                        enabled = startOfWeek(current).toLocalDate().isAfter(LocalDate.now())
                    ) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = stringResource(id = R.string.cd_navigate_back)
                        )
                    }
                }
            }
            trailingColumn = { weekActioner ->
                Column(
                    modifier = Modifier.requiredWidth(40.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The forward arrow has no enabled condition, so the user can always move to
                    // later weeks.
                    IconButton(
                        onClick = { weekActioner(CalendarAction.MoveForward) }
                    ) {
                        Icon(
                            imageVector = Icons.Default.ArrowForward,
                            contentDescription = stringResource(id = R.string.cd_navigate_forward)
                        )
                    }
                }
            }
        }
    }

}

@Composable
internal fun DayCell(
    day: CalendarDay,
    today: CalendarDay,
    startOfWeek: CalendarDay,
    isSelected: Boolean,
    loading: Boolean,
    occupancy: OccupancyWithDate?,
    actioner: (CalendarAction) -> Unit
) {
    // Only dates are compared, so today itself is not in the past and stays selectable.
    val isInPast = day.toLocalDate().isBefore(today.toLocalDate())
    // Both sides are converted to midnight of their date, so this is true exactly when the two
    // dates are equal.
    val isStartOfWeek = day.toLocalDate().atStartOfDay() == startOfWeek.toLocalDate().atStartOfDay()

    // The past check comes first, so a past day shows the disabled colour even if it is reported
    // as selected. The same order applies to the text colour below.
    val dayBackgroundColor =
        when {
            isInPast -> MaterialTheme.colors.CTGDisabledLightGrey
            isSelected -> MaterialTheme.colors.primary
            else -> MaterialTheme.colors.CTGLightGrey
        }

    val dayTextColor =
        when {
            isInPast -> Color.Black.copy(alpha = 0.54f)
            isSelected -> MaterialTheme.colors.onPrimary
            else -> Color.Black
        }

    Column(Modifier.fillMaxWidth().wrapContentHeight()) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 2.dp)
                .background(dayBackgroundColor, RoundedCornerShape(4.dp))
                .clickable(enabled = !isInPast) {
                    // Sends the opposite of the current selection, so tapping a selected day asks
                    // the calendar to unselect it.
                    actioner(CalendarAction.DaySelectionChange(day, !isSelected))
                },
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = day.day.toString(),
                modifier = androidx.compose.ui.Modifier.padding(top = 8.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(
                    color = dayTextColor,
                    fontWeight = FontWeight.Medium
                )
            )
            if (isInPast) {
                // This spacer takes the bar's place for past days, so the day number still sits at
                // the top under SpaceBetween.
                Spacer(modifier = Modifier.padding(2.dp))
            } else {
                // A null occupancy, or any level other than low, high or max, maps to Transparent.
                // The bar keeps its height in that case, so all cells stay the same height.
                val usageColor = when(occupancy?.level) {
                    OccupancyLevel.low -> MaterialTheme.colors.CTGLowUsage
                    OccupancyLevel.high -> MaterialTheme.colors.CTGHighUsage
                    OccupancyLevel.max -> MaterialTheme.colors.CTGMaxUsage
                    else -> Color.Transparent
                }
                // While loading is true, the placeholder covers the bar with a fading grey block,
                // which hides colours that may belong to older usage data.
                Box(
                    modifier = Modifier
                        .padding(start = 4.dp, top = 0.dp, end = 4.dp, bottom = 4.dp)
                        .fillMaxWidth()
                        .height(5.dp)
                        .background(usageColor)
                        .placeholder(
                            visible = loading,
                            color = Color.Gray,
                            shape = RoundedCornerShape(ZeroCornerSize),
                            highlight = PlaceholderHighlight.fade()
                        )
                )
            }
        }

        // The month label appears under the first cell of each week and under the 1st of a month.
        // For example, a week running from the 29th to the 4th shows one month under its first
        // cell and the next month under the cell for the 1st.
        if (isStartOfWeek || day.day == 1) {
            // "MMM" gives the short month text in the formatter's default locale, which is then
            // uppercased with the default locale.
            val format = DateTimeFormatter.ofPattern("MMM")
            val month =
                YearMonth.of(day.year, day.month).format(format).uppercase(Locale.getDefault())
            AutoSizeText(
                text = month,
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp, top = 4.dp),
                style = MaterialTheme.typography.body2.copy(
                    color = MaterialTheme.colors.onBackground.copy(alpha = 0.54f),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium
                )
            )
        }
    }
}

@Composable
private fun Legend(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        LegendRow(MaterialTheme.colors.CTGLowUsage, stringResource(id = R.string.occupancy_low_usage_label))
        LegendRow(MaterialTheme.colors.CTGHighUsage, stringResource(id = R.string.occupancy_high_usage_label))
        LegendRow(MaterialTheme.colors.CTGMaxUsage, stringResource(id = R.string.occupancy_max_usage_level))
    }
}

@Composable
private fun LegendRow(color: Color, label: String) {
    Row(
        modifier = Modifier.wrapContentSize().padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a height of 12dp and an aspect ratio of 1, the swatch is a 12dp square.
        Box(modifier = Modifier.height(12.dp).aspectRatio(1f).background(color))
        Text(
            text = label,
            modifier = Modifier.padding(start = 8.dp),
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * The opt-in is needed for LocalSoftwareKeyboardController.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun NotesEntry(modifier: Modifier = Modifier, onNotesChanged: (String) -> Unit) {
    Column(modifier = modifier) {
        Text(text = stringResource(id = R.string.reasons), style = MaterialTheme.typography.emphasizedBody2)
        // Keeps the full TextFieldValue here, including cursor and selection, while only the plain
        // text is passed up through onNotesChanged.
        val (textFieldState, setText) = remember { mutableStateOf(TextFieldValue()) }
        val keyboardController = LocalSoftwareKeyboardController.current
        // Each edit is reported to the parent before the local value is stored. The Done action
        // hides the soft keyboard, and the safe call skips this when no controller is available.
        CTGOutlinedTextField(
            value = textFieldState,
            onValueChange = {
                onNotesChanged(it.text)
                setText(it)
            },
            modifier = Modifier.fillMaxWidth().height(200.dp).padding(top = 8.dp),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() })
        )
    }
}
