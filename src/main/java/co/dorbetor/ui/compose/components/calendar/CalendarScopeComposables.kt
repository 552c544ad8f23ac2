/*
 * Composable lambda values supply the pieces of a calendar: some render nothing, one draws a
 * day-of-week label, one draws a tappable day cell and one draws a dimmed day. Shared state is
 * neither kept nor read here. The tappable cell only reports a `CalendarAction.DaySelectionChange`
 * through the supplied callback, so whoever passes `selected` owns the selection.
 */
package co.dorbetor.ui.compose.components.calendar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.dorbetor.ui.compose.components.calendar.actions.CalendarAction
import co.dorbetor.ui.compose.components.calendar.data.CalendarDay
import co.dorbetor.ui.compose.theme.emphasizedBody2
import co.dorbetor.ui.compose.utils.DpSize
import org.threeten.bp.DayOfWeek

/**
 * Empty slot: both the day and the action callback are ignored, so nothing is drawn and no action
 * is sent.
 */
internal val scopeLambda1: @Composable (CalendarDay, (CalendarAction) -> Unit) -> Unit = { _, _ -> }

/**
 * Empty slot that ignores its action callback and draws nothing.
 */
internal val scopeLambda2: @Composable ((CalendarAction) -> Unit) -> Unit = { _ -> }

/**
 * Also empty; it shares the same type as scopeLambda2.
 */
internal val scopeLambda3: @Composable ((CalendarAction) -> Unit) -> Unit = { _ -> }

// Day-of-week header: first three letters of the day name.
internal val scopeLambda4: @Composable (DayOfWeek, Dp) -> Unit = { dow, _ ->
  Text(
    text = dow.name.take(3),
    modifier = Modifier.padding(4.dp),
    textAlign = TextAlign.Center,
    style = MaterialTheme.typography.emphasizedBody2,
  )
}

// Selectable day cell; a selected day is drawn on a filled circle in the primary colour.
internal val scopeLambda5: @Composable (CalendarDay, CalendarDay, Boolean, (CalendarAction) -> Unit) -> Unit =
  { d, _, selected, actioner ->
    val interactionSource = remember { MutableInteractionSource() }
    Box(
      modifier = Modifier
        .fillMaxSize()
        .clickable(interactionSource = interactionSource, indication = null) {
          // Sends the opposite of the current flag. For example, `selected = false` sends
          // `DaySelectionChange(d, true)`. The cell keeps no state of its own, so it looks the
          // same until the caller recomposes it with a new `selected`.
          actioner(CalendarAction.DaySelectionChange(d, !selected))
        },
    ) {
      // Read here because `MaterialTheme.colors` is composable and cannot be read inside the
      // Canvas draw lambda.
      val primaryColor = MaterialTheme.colors.primary
      if (selected) {
        Canvas(modifier = Modifier.matchParentSize()) {
          // The radius comes from the shorter side of the cell. For a 48×40 cell, minDimension is
          // 40, so the radius is about 26.7.
          drawCircle(color = primaryColor, radius = size.minDimension / 1.5f)
        }
      }
      // The text is declared after the Canvas so it draws on top of the circle. It uses onPrimary
      // for contrast when selected.
      Text(
        text = d.day.toString(),
        modifier = Modifier.align(Alignment.Center),
        color = if (selected) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onBackground,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.emphasizedBody2,
      )
    }
  }

// Day outside the current month, shown dimmed.
internal val scopeLambda6: @Composable (CalendarDay) -> Unit = { calendarDay ->
  Box(modifier = Modifier.fillMaxSize()) {
    // Alpha 0.4 dims the number. This cell has no click handler, so it sends no action.
    Text(
      text = calendarDay.day.toString(),
      modifier = Modifier.align(Alignment.Center),
      color = MaterialTheme.colors.onBackground.copy(alpha = 0.4f),
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.emphasizedBody2,
    )
  }
}

/**
 * Empty slot that ignores its size and draws nothing.
 */
internal val scopeLambda7: @Composable (DpSize) -> Unit = { }
