/*
 * Shows one user's monthly schedule of intents on a calendar. The public entry gets a Hilt view
 * model, collects its state flow in a lifecycle-aware way and passes it to a stateless layout.
 * Month changes go back to the model as ChangeMonth actions, and the current month is requested
 * once when the screen first appears. Errors show as snackbars, and a translucent overlay with a
 * spinner covers the calendar while loading. DayCell draws each day, filling a circle in the
 * colour of the first intent's category on days that have intents.
 */
package co.dorbetor.ui.workintents.user

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import co.dorbetor.data.entities.intents.IntentCategory
import co.dorbetor.base.extensions.isSameDayAs
import co.dorbetor.base.extensions.toDate
import co.dorbetor.ui.compose.components.CTGScaffold
import co.dorbetor.ui.compose.components.calendar.DefaultMonthCalendar
import co.dorbetor.ui.compose.components.calendar.data.CalendarDay
import co.dorbetor.ui.compose.components.calendar.data.date
import co.dorbetor.ui.compose.components.calendar.data.toLocalDate
import co.dorbetor.ui.compose.extensions.rememberFlowWithLifecycle
import co.dorbetor.ui.compose.extensions.size
import co.dorbetor.ui.compose.theme.colorControlInverted
import co.dorbetor.ui.compose.theme.emphasizedBody2
import co.dorbetor.ui.compose.theme.windowBackground
import co.dorbetor.ui.compose.theme.withRespectToAA
import co.dorbetor.ui.workintents.theme.statusColor
import com.google.accompanist.insets.navigationBarsWithImePadding
import org.threeten.bp.LocalDate

@Composable
fun UserSchedule() {
    val model: UserScheduleViewModel = hiltViewModel()
    UserSchedule(model = model)
}

@Composable
private fun UserSchedule(model: UserScheduleViewModel) {
    // UserScheduleViewState.Empty is what the screen renders until the flow emits its first state.
    val state by rememberFlowWithLifecycle(model.state).collectAsState(
        UserScheduleViewState.Empty
    )
    val snackbarHostState = remember { SnackbarHostState() }
    val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)
    val error = state.error
    // The effect is keyed on the error, so each new non-null error shows one snackbar. A null
    // error ends the effect without showing anything.
    LaunchedEffect(error) {
        val currentError = state.error ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(currentError.message)
    }

    // Keyed on the model, so it runs once per model instance. Without it nothing is requested
    // until the user changes month.
    LaunchedEffect(model) {
        model.submitAction(UserScheduleAction.ChangeMonth(LocalDate.now()))
    }

    CTGScaffold(
        modifier = Modifier.fillMaxSize().navigationBarsWithImePadding(),
        scaffoldState = scaffoldState,
        snackbarHost = { SnackbarHost(it) }
    ) {
        // The scaffold's content padding is applied so the calendar is not hidden behind scaffold
        // bars.
        UserSchedule(Modifier.padding(it).wrapContentHeight(), state) { month ->
            model.submitAction(UserScheduleAction.ChangeMonth(month))
        }
    }
}

@Composable
private fun UserSchedule(
    modifier: Modifier = Modifier,
    state: UserScheduleViewState,
    onMonthChanged: (LocalDate) -> Unit
) {
    Column(modifier) {
        AnimatedVisibility(
            visible = state.schedule.isNotEmpty(),
            modifier = Modifier.padding(vertical = 8.dp)
        ) {
            // The heading uses the first schedule item's fullName and is hidden by
            // AnimatedVisibility while the schedule is empty.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = state.schedule.firstOrNull()?.fullName.orEmpty(),
                style = MaterialTheme.typography.h6,
                textAlign = TextAlign.Center
            )
        }
        // Each schedule item's day is marked as selected. dayFilter assigns items to a calendar
        // cell by comparing both values as dates with isSameDayAs.
        DefaultMonthCalendar(
            selectedDays = state.schedule.map { it.day },
            onMonthChanged = {
                onMonthChanged(it.toLocalDate())
            },
            items = state.schedule,
            // A day with intents is marked, coloured by its first intent's category.
            dayCell = { day, _, _, items, _ ->
                DayCell(day, items.isNotEmpty(), items.firstOrNull()?.category)
            },
            dayFilter = { item, day ->
                item.day.toDate().isSameDayAs(day.date())
            }
        ) { size ->
            // Dims the calendar while the schedule is loading
            if (state.loading)
                // The overlay takes the size that the calendar passes into this lambda. At 0.75
                // alpha the calendar still shows faintly through it.
                Box(
                    Modifier
                        .background(MaterialTheme.colors.windowBackground.copy(alpha = 0.75f))
                        .size(size)
                ) {
                    CircularProgressIndicator(
                        Modifier.align(Alignment.Center),
                        color = MaterialTheme.colors.secondary
                    )
                }
        }
    }
}

@Composable
internal fun DayCell(day: CalendarDay, isSelected: Boolean, category: IntentCategory?) {
    // This is a var because the selected branch below replaces it before Text reads it. The
    // inverted colour keeps the number readable on the filled circle.
    var textColor = MaterialTheme.colors.onBackground
    Box(Modifier.fillMaxSize()) {
        // The circle needs both a category and isSelected. A selected day with a null category
        // still gets bold text, but no circle.
        category?.let {
            if (isSelected) {
                val color = category.statusColor().withRespectToAA()
                textColor = MaterialTheme.colors.colorControlInverted
                Canvas(modifier = Modifier.matchParentSize()) {
                    // The radius is the shorter side divided by 1.3. For a 40dp cell that is about
                    // 30.8dp, which is more than half the cell.
                    drawCircle(color = color, radius = this.size.minDimension / 1.3f)
                }
            }

        }
        // The day number is drawn after the circle, so it sits on top of it. Selected days use
        // Black weight, and other days use Medium.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = "${day.day}",
            style = MaterialTheme.typography.emphasizedBody2.copy(
                color = textColor,
                fontWeight = if (isSelected) FontWeight.Black else FontWeight.Medium
            ),
            textAlign = TextAlign.Center
        )
    }

}
