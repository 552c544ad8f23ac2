/*
 * Shows a one-month calendar in which the user picks the date a vaccine dose was received, and
 * sends that date to a view model shared with the host activity. The fragment draws DateSelection
 * and turns its Ok tap into a DateSelected event. It also reacts to the view model's one-shot
 * effects once its view exists. DateSelection keeps the picked day in its own state, which the
 * calendar's select and unselect callbacks update. CalendarHeader, DayLabel and DayCell set how
 * the calendar looks; they block future days and block paging past the current month.
 */
package co.dorbetor.vaccinations.view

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
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.material.icons.filled.ArrowForwardIos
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
import co.dorbetor.ui.compose.components.calendar.MonthCalendar
import co.dorbetor.ui.compose.components.calendar.actions.CalendarAction
import co.dorbetor.ui.compose.components.calendar.data.CalendarDay
import co.dorbetor.ui.compose.components.calendar.data.Day
import co.dorbetor.ui.compose.components.calendar.data.toLocalDate
import co.dorbetor.ui.compose.interop.CTGComposeFragment
import co.dorbetor.ui.compose.theme.emphasizedBody1
import co.dorbetor.ui.compose.theme.emphasizedBody2
import co.dorbetor.vaccinations.R
import com.dorbetor.dorbetor.ui.showErrorRetryDialog
import java.util.Date
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter

class VaccineDateSelectionFragment : CTGComposeFragment() {

	/**
	 * activityViewModels scopes the instance to the host activity, so this fragment shares the
	 * same events and effects with other fragments of that activity.
	 */
	private val viewModel: VaccineSubmissionViewModel by activityViewModels()

	@Composable
	override fun Render() {
		// Each Ok tap hands the chosen Date to process wrapped in DateSelected; this fragment
		// keeps no copy of it.
		DateSelection {
			viewModel.process(VaccineViewEvent.DateSelected(it))
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed; the
		// isAdded check skips effects that arrive while detached, where requireContext or
		// requireActivity would throw.
		viewModel.effects.observe(viewLifecycleOwner) {
			if (isAdded) {
				handleSideEffect(it)
			}
		}
	}

	private fun handleSideEffect(effect: VaccineViewEffect) {
		// A when over the sealed VaccineViewEffect, so a new subclass needs its own branch here.
		when (effect) {
			is VaccineViewEffect.ShowToast -> showMessage(effect.message)
			is VaccineViewEffect.ShowErrorWithRetry -> {
				requireContext().showErrorRetryDialog(
					message = effect.message,
					retryLabel = effect.retryLabel,
					onRetry = effect.onRetry,
					onCancel = effect.onCancel
				)
			}
			// Exit finishes the whole host activity, not just this fragment.
			VaccineViewEffect.Exit -> requireActivity().finish()
		}
	}
}

@Composable
internal fun DateSelection(
    onSelection: (Date) -> Unit
) {
    // Null means no day is picked yet, which also keeps Ok disabled; remember, not
    // rememberSaveable, so the pick is lost when the composition is recreated.
    val selectedDay = remember { mutableStateOf<CalendarDay?>(null) }

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.vaccine_dose_received_title),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.emphasizedBody1
        )
        // A day passes the calendar's check when the first of its month is on or before today; for
        // example, on the 15th the 20th of the same month passes. DayCell further limits clicks to
        // today and earlier.
        MonthCalendar(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            allowedSelectionCount = 1,
            selectedDay = null,
            canChangeToMonth = { !it.toLocalDate().withDayOfMonth(1).isAfter(LocalDate.now()) },
            onDaySelected = { selectedDay.value = it },
            onDayUnselected = { selectedDay.value = null },
            content = {
                firstDayOfWeek = Day.MONDAY
                useInOutDays = true
                day = { day, today, selected, actioner ->
                    DayCell(day, today, selected, actioner)
                }
                header = { current, actioner ->
                    CalendarHeader(
                        title = { YearMonth.of(current.year, current.month).format(DateTimeFormatter.ofPattern("MMMM, yyyy")) },
                        forwardEnabled = current.toLocalDate().withDayOfMonth(1).isBefore(LocalDate.now().withDayOfMonth(1)),
                        actioner = actioner,
                    )
                }
                dayLabel = { dow, width ->
                    DayLabel(dow = dow, width = width)
                }
            }
        )
        // A filling weight takes all leftover height, which pins the button to the bottom of the
        // column.
        Spacer(Modifier.weight(1f, true))
        // The !! relies on enabled being false while selectedDay is null; the picked CalendarDay
        // becomes a LocalDate and then a java.util.Date through toDate.
        Button(
            onClick = {
                onSelection.invoke(selectedDay.value!!.toLocalDate().toDate())
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            enabled = selectedDay.value != null
        ) {
            Text(text = "Ok")
        }
    }
}

/**
 * Back is always enabled, while forward depends on the caller's flag; in DateSelection the flag is
 * false for the current month and true for any earlier month, because it compares the firsts of
 * the two months.
 */
@Composable
internal fun CalendarHeader(title: () -> String, forwardEnabled: Boolean, actioner: (CalendarAction) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Back has no lower limit, so any earlier month can be reached.
        IconButton(
            onClick = { actioner.invoke(CalendarAction.MoveBack) },
            content = {
                Icon(imageVector = Icons.Default.ArrowBackIos, contentDescription = "Move back")
            }
        )
        // title is a lambda and is called again on every recomposition of the header.
        Text(
            text = title(),
            style = MaterialTheme.typography.h6
        )
        IconButton(
            onClick = { actioner.invoke(CalendarAction.MoveForward) },
            enabled = forwardEnabled,
            content = {
                Icon(imageVector = Icons.Default.ArrowForwardIos, contentDescription = "Move forward")
            }
        )
    }
}

/**
 * Day-of-week label with a divider under it; the text is the first three letters of the enum name,
 * so MONDAY shows as MON, in capitals.
 */
@Composable
private fun DayLabel(dow: DayOfWeek, width: Dp) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = dow.name.take(3),
            modifier = Modifier.padding(4.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.emphasizedBody2
        )
        // A 1dp light-gray line as wide as the width the calendar passes in.
        Box(
            modifier = Modifier
                .width(width)
                .height(1.dp)
                .background(Color.LightGray)
        )
    }
}

/**
 * A tap sends DaySelectionChange with the opposite of selected, so tapping a selected day asks for
 * it to be unselected; the calendar decides how to apply the change.
 */
@Composable
internal fun DayCell(day: CalendarDay, today: CalendarDay, selected: Boolean, actioner: (CalendarAction) -> Unit) {
    // Only today and earlier days can be picked
    val isSelectable = day.toLocalDate().isEqual(today.toLocalDate()) || day.toLocalDate().isBefore(today.toLocalDate())
    // The interaction source is remembered, and indication is null, so a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = isSelectable,
                onClick = {
                    actioner.invoke(CalendarAction.DaySelectionChange(day, !selected))
                }
            )
    ) {
        val primary = MaterialTheme.colors.primary
        if (selected) {
            // The radius is minDimension / 1.5, so a 48 px cell gets a 32 px circle; that is
            // larger than half the cell, so the circle spills past the cell edges.
            Canvas(
                modifier = Modifier
                    .matchParentSize(),
                onDraw = {
                    drawCircle(
                        color = primary,
                        radius = size.minDimension / 1.5f
                    )
                }
            )
        }
        // Days that cannot be picked are drawn at 40% alpha; selected text uses onPrimary so it
        // stands out on the primary circle.
        val alpha = if (isSelectable) 1f else 0.4f
        val textColor = (if (selected) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onBackground).copy(alpha = alpha)
        // day.day is the day-of-month number shown in the cell.
        Text(
            text = day.day.toString(),
            modifier = Modifier
                .align(Alignment.Center),
            color = textColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.emphasizedBody2
        )
    }
}
