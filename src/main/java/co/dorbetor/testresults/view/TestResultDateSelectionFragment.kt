/*
 * Shows a one-month calendar where the user picks one day no later than today, and sends the
 * confirmed day to the activity-scoped TestResultSubmissionViewModel as a DateSelected event.
 * Render hosts DateSelection. DateSelection keeps the picked day in its own state and enables the
 * confirm button only while a day is picked. DayCell, CalendarHeader and DayLabel are the slot
 * contents it hands to MonthCalendar. In the other direction, the fragment observes the view
 * model's effects and turns each one into finishing the activity, showing a retry dialog or
 * showing a message.
 */
package co.dorbetor.testresults.view

import android.os.Bundle
import android.view.View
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
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import co.dorbetor.base.extensions.toDate
import co.dorbetor.dorbetor.arch.observe
import co.dorbetor.testresults.R
import co.dorbetor.ui.compose.components.calendar.MonthCalendar
import co.dorbetor.ui.compose.components.calendar.actions.CalendarAction
import co.dorbetor.ui.compose.components.calendar.data.CalendarDay
import co.dorbetor.ui.compose.components.calendar.data.Day
import co.dorbetor.ui.compose.components.calendar.data.toLocalDate
import co.dorbetor.ui.compose.interop.CTGComposeFragment
import co.dorbetor.ui.compose.theme.emphasizedBody1
import co.dorbetor.ui.compose.theme.emphasizedBody2
import com.dorbetor.dorbetor.ui.showErrorRetryDialog
import java.util.Date
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter

class TestResultDateSelectionFragment: CTGComposeFragment() {

    /**
     * Scoped to the host activity, so every fragment in the same activity that uses
     * activityViewModels for this type gets this same instance.
     */
    private val viewModel by activityViewModels<TestResultSubmissionViewModel>()

    @Composable
    override fun Render() {
        DateSelection { instant ->
            viewModel.process(TestResultViewEvent.DateSelected(instant))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with the view lifecycle owner, so the observer is dropped when the view is
        // destroyed. The isAdded check keeps requireActivity and requireContext in
        // handleSideEffect from throwing if an effect arrives while the fragment is detached.
        viewModel.effects.observe(viewLifecycleOwner) {
            if (isAdded) {
                handleSideEffect(it)
            }
        }
    }

    private fun handleSideEffect(viewSideEffect: TestResultViewEffect) {
        // Handles each of the three TestResultViewEffect subclasses.
        when (viewSideEffect) {
            TestResultViewEffect.Exit -> requireActivity().finish()
            is TestResultViewEffect.ShowErrorWithRetry -> requireContext().showErrorRetryDialog(
                message = viewSideEffect.message,
                retryLabel = viewSideEffect.retryLabel,
                onRetry = viewSideEffect.onRetry,
                onCancel = viewSideEffect.onCancel
            )
            is TestResultViewEffect.ShowToast -> showMessage(viewSideEffect.message)
        }
    }

}

@Composable
internal fun DateSelection(onSelection: (Date) -> Unit) {

    // Holds the one picked day, or null when none is picked. MonthCalendar's select and unselect
    // callbacks write it and the confirm button reads it. It is only remembered, so it starts as
    // null again whenever DateSelection enters composition.
    val selectedDay = remember { mutableStateOf<CalendarDay?>(null) }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally).padding(vertical = 16.dp),
            text = stringResource(R.string.test_result_received_title),
            style = MaterialTheme.typography.emphasizedBody1,
            textAlign = TextAlign.Center
        )

        // Selection is capped at one day, and no day is passed in as preselected. The header's
        // forward arrow is enabled only while the shown month starts before the first day of the
        // current month. For example, showing March while today is in May enables it, and showing
        // May disables it. The title pattern "MMMM, yyyy" gives the full month name, a comma and a
        // four-digit year.
        MonthCalendar(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            allowedSelectionCount = 1,
            selectedDay = null,
            // A month is enabled when its first day lies on or before today
            canChangeToMonth = { !it.toLocalDate().withDayOfMonth(1).isAfter(LocalDate.now()) },
            onDaySelected = {
                selectedDay.value = it
            },
            onDayUnselected = {
                selectedDay.value = null
            },
            content = {
                firstDayOfWeek = Day.MONDAY
                useInOutDays = true

                day = { calendarDay: CalendarDay, today: CalendarDay, isSelected: Boolean, calendarAction: (CalendarAction) -> Unit ->
                    DayCell(calendarDay, selected = isSelected, today = today, actioner = calendarAction)
                }

                header = { current: CalendarDay, calendarAction: (CalendarAction) -> Unit ->
                    CalendarHeader(
                        { YearMonth.of(current.year, current.month).format(DateTimeFormatter.ofPattern("MMMM, yyyy")) },
                        current.toLocalDate().withDayOfMonth(1).isBefore(LocalDate.now().withDayOfMonth(1)),
                        calendarAction,
                    )
                }

                dayLabel = { day: DayOfWeek, width: Dp ->
                    DayLabel(day, width)
                }
            }
        )
        // Takes the remaining height, so the confirm button sits at the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))
        // The non-null assertion holds because the button is enabled only while selectedDay has a
        // value; without that enabled condition, a click with nothing picked would throw.
        Button(
            onClick = {
                onSelection(selectedDay.value!!.toLocalDate().toDate())
            },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            enabled = selectedDay.value != null
        ) {
            // The label uses the theme's background colour instead of the button's default content
            // colour.
            Text(
                text = stringResource(R.string.test_result_time_picker_action),
                color = MaterialTheme.colors.background
            )
        }
    }
}

/**
 * Lays out a back arrow, the month title and a forward arrow in one row; the arrows send MoveBack
 * or MoveForward to the calendar's actioner. The back arrow is never disabled, while the forward
 * arrow follows forwardEnabled. The title lambda is called each time the row recomposes.
 */
@Composable
internal fun CalendarHeader(title: () -> String, forwardEnabled: Boolean, actioner: (CalendarAction) -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        IconButton(
            onClick = { actioner(CalendarAction.MoveBack) }
        ) {
            Icon(imageVector = Icons.Rounded.ArrowBack, contentDescription = "Go back")
        }
        Text(
            text = title(),
            style = MaterialTheme.typography.h6,
        )
        IconButton(
            onClick = { actioner(CalendarAction.MoveForward) },
            enabled = forwardEnabled
        ) {
            Icon(imageVector = Icons.Rounded.ArrowForward, contentDescription = "Go forward")
        }
    }
}

/**
 * Shows the first three letters of the enum constant's name (MONDAY becomes MON) above a one-dp
 * light grey rule, as wide as the width the calendar passes in.
 */
@Composable
internal fun DayLabel(dow: DayOfWeek, width: Dp) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = dow.name.take(3),
            modifier = Modifier.padding(4.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.emphasizedBody2
        )
        Box(
            modifier = Modifier.width(width).height(1.dp).background(Color.LightGray)
        )
    }
}

@Composable
internal fun DayCell(
    day: CalendarDay,
    today: CalendarDay,
    selected: Boolean,
    actioner: (CalendarAction) -> Unit
) {
    // Only today and earlier days can be picked
    val enabled = day.toLocalDate().isEqual(today.toLocalDate()) || day.toLocalDate().isBefore(today.toLocalDate())
    // Remembered so the same interaction source survives recomposition. With indication = null, no
    // ripple is drawn on tap.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier.fillMaxSize().clickable(interactionSource, indication = null, enabled = enabled) {
            // Sends the inverse of the current selected flag, so tapping a picked day asks to
            // unpick it. Taps on disabled days never reach here because clickable is given
            // enabled.
            actioner(CalendarAction.DaySelectionChange(day, !selected))
        },
        contentAlignment = Alignment.TopStart,
    ) {
        val primary = MaterialTheme.colors.primary
        if (selected) {
            // The circle is centred in the cell with a radius of two thirds of its shorter side: a
            // 48 by 60 cell gives radius 32.
            Canvas(modifier = Modifier.matchParentSize()) {
                val canvasSize = size.minDimension
                drawCircle(color = primary, radius = canvasSize / 1.5f)
            }
        }
        // Days after today are drawn at 40% opacity.
        val alpha = if (enabled) 1f else 0.4f
        // onPrimary is used over the primary-coloured circle so the number stays readable.
        val baseColor = if (selected) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onBackground
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = "${day.day}",
            color = baseColor.copy(alpha = alpha),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.emphasizedBody2
        )
    }
}
