/*
 * Builds the Compose pieces of a form: a status picker, a location picker and a month calendar for
 * picking days. Both pickers show a title over a tappable band. The band's text falls back to a
 * select hint, and its colors animate between an empty look and a set look. Location also has a
 * dimmed, locked look. DateSelection merges new selections with existing intents and feeds them to
 * DefaultMonthCalendar. It wraps each day's actioner so the caller hears about selection changes
 * before the calendar does. DayCell works out whether a day can be tapped, which toggle to send,
 * and how to draw the day's category.
 */
package co.dorbetor.ui.workintents.create.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import co.dorbetor.base.extensions.capitalizeWords
import co.dorbetor.base.extensions.endOfMonth
import co.dorbetor.base.extensions.isSameDayAs
import co.dorbetor.base.extensions.now
import co.dorbetor.base.extensions.startOfMonth
import co.dorbetor.base.extensions.toLocalDate
import co.dorbetor.data.entities.intents.IntentCategory
import co.dorbetor.data.resultentities.IntentDisplay
import co.dorbetor.data.resultentities.IntentStatusItem
import co.dorbetor.ui.compose.components.calendar.DefaultMonthCalendar
import co.dorbetor.ui.compose.components.calendar.actions.CalendarAction
import co.dorbetor.ui.compose.components.calendar.data.CalendarDay
import co.dorbetor.ui.compose.components.calendar.data.date
import co.dorbetor.ui.compose.components.calendar.data.toLocalDate
import co.dorbetor.ui.compose.theme.CTGLightGrey
import co.dorbetor.ui.compose.theme.colorControlInverted
import co.dorbetor.ui.compose.theme.emphasizedBody1
import co.dorbetor.ui.compose.theme.emphasizedBody2
import co.dorbetor.ui.compose.theme.withRespectToAA
import co.dorbetor.ui.workintents.R
import co.dorbetor.ui.workintents.theme.onsite
import co.dorbetor.ui.workintents.theme.statusColor

import java.util.Date

import org.threeten.bp.LocalDate

/**
 * Shows the chosen status item, or a select hint when item is null; every tap goes to onClick,
 * whether or not an item is set.
 */
@Composable
fun StatusSelection(
    modifier: Modifier = Modifier,
    item: IntentStatusItem?,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            stringResource(R.string.status_selection_title),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.emphasizedBody1
        )
        // With no item, the band is light grey; otherwise it takes the item's category status
        // color passed through withRespectToAA.
        val bgColor by animateColorAsState(
            item?.category?.statusColor()?.withRespectToAA() ?: MaterialTheme.colors.CTGLightGrey
        )
        // Black text sits on the grey empty band; once an item is chosen, the text uses the
        // inverted control color against the status color.
        val color by animateColorAsState(
            if (item != null) MaterialTheme.colors.colorControlInverted else Color.Black
        )
        val selectHint = stringResource(R.string.select_clickable_hint)
        // Falls back to the hint when either the item or its name is null.
        val hintText by derivedStateOf {
            item?.name?.capitalizeWords() ?: selectHint
        }
        // The first vertical padding is applied before the background, so it leaves space outside
        // the colored band. The second is applied after the click area, so it pads the text inside
        // the band.
        Text(
            hintText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .background(bgColor)
                .clickable(onClick = onClick)
                .padding(vertical = 8.dp),
            color = color,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.emphasizedBody1
        )
    }
}


//Location -----
@Composable
fun LocationSelection(
    modifier: Modifier = Modifier,
    location: String?,
    isSingleLocationAvailable: Boolean,
    onClick: () -> Unit,
) {
    // The null check comes first, so a missing location always looks unselected, even when
    // isSingleLocationAvailable is true.
    val color by animateColorAsState(
        when {
            location == null -> Color.Black
            // A single available location is shown with disabled alpha, because it cannot be
            // changed from here.
            isSingleLocationAvailable -> Color.White.copy(ContentAlpha.disabled)
            else ->  MaterialTheme.colors.colorControlInverted
        }
    )
    val bgColor by animateColorAsState(
        when {
            location == null -> MaterialTheme.colors.CTGLightGrey
            // Uses the same onsite color as the normal selected state, only dimmed, so a locked
            // location still reads as chosen.
            isSingleLocationAvailable -> MaterialTheme.colors.onsite.withRespectToAA().copy(ContentAlpha.disabled)
            else ->  MaterialTheme.colors.onsite.withRespectToAA()
        }
    )
    val selectHint = stringResource(R.string.select_clickable_hint)
    val hintText by derivedStateOf {
        location ?: selectHint
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            stringResource(R.string.location_selection_title),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.emphasizedBody1
        )
        // The band stops taking clicks when only one location is available, so onClick never fires
        // in that case.
        Text(
            hintText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .background(bgColor)
                .clickable(enabled = !isSingleLocationAvailable, onClick = onClick)
                .padding(vertical = 8.dp),
            color = color,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.emphasizedBody1
        )
    }
}

//calendar selection----
@Composable
fun DateSelection(
    modifier: Modifier = Modifier,
    selections: List<Pair<Date, IntentDisplay>>,
    currentIntents: List<Pair<Date, IntentDisplay>>,
    onDaySelected: (Date) -> Unit,
    onDayUnselected: (Date) -> Unit,
    onMonthChanged: (LocalDate) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            stringResource(R.string.calendar_selection_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            style = MaterialTheme.typography.emphasizedBody1
        )
        // Selections come first in the merged list, so items.firstOrNull() for a day prefers a new
        // selection over an existing intent. The existing intent's own category is looked up
        // separately in a map keyed by Date equality. A day counts as selected if either source
        // has a category. canChangeToMonth allows only months that end after the start of the
        // current month. For example, from March, February ends before March starts and is
        // blocked, while March and later months are allowed.
        DefaultMonthCalendar(
            selectedDays = (selections + currentIntents).map {
                it.first.toLocalDate()
            },
            items = selections + currentIntents,
            dayFilter = { (intentDate), date -> intentDate.isSameDayAs(date.date()) },
            dayCell = { date, today, _, items , actioner ->
                val intent = items.firstOrNull()?.second
                val currentIntentDisplay = currentIntents.toMap()[date.date()]
                val isSelected = intent?.category != null || currentIntentDisplay?.category != null
                val category = intent?.category
                val colorItem = currentIntentDisplay?.category
                val dayActioner = remember(onDaySelected, onDayUnselected, actioner) {
                    { action: CalendarAction ->
                        if (action is CalendarAction.DaySelectionChange) {
                            // A DaySelectionChange with isSelected true reports its day's Date to
                            // onDaySelected, and false reports it to onDayUnselected. Any other
                            // action skips both callbacks.
                            if (action.isSelected) {
                                onDaySelected.invoke(action.day.date())
                            }
                            else onDayUnselected.invoke(action.day.date())
                        }
                        // Every action, selection change or not, is still passed on to the
                        // calendar's own actioner after the caller's callback.
                        actioner(action)
                    }
                }

                DayCell(
                    date = date,
                    today = today,
                    category = category,
                    isSelected = isSelected,
                    modifiedFrom = colorItem,
                    actioner = dayActioner
                )
            },
            canChangeToMonth = { it.date().endOfMonth().after(now.startOfMonth()) },
            onMonthChanged = { onMonthChanged.invoke(it.toLocalDate()) }
        )
    }
}

/**
 * Draws one calendar day. The category comes from the first matching item, and modifiedFrom is the
 * existing intent's category for that day. The cell is marked as changed when both are present and
 * differ.
 */
@Composable
private fun DayCell(
    date: CalendarDay,
    today: CalendarDay,
    isSelected: Boolean,
    category: IntentCategory?,
    modifiedFrom: IntentCategory?,
    actioner: (CalendarAction) -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Today and later days are enabled. Earlier days ignore taps and are drawn at 0.4 alpha.
    val isEnabled = date.date().isSameDayAs(today.date()) || date.date().after(today.date())
    var color = MaterialTheme.colors.onBackground
    val changedFromOriginal = modifiedFrom != null && modifiedFrom != category
    Box(
        Modifier
            .fillMaxSize()
            .clickable(interactionSource, null, enabled = isEnabled) {
                // A changed day toggles, and since DateSelection marks it selected, the tap
                // unselects it.
                if (changedFromOriginal) {
                    actioner(CalendarAction.DaySelectionChange(date, !isSelected))
                } else {
                    // An unchanged day with an existing intent re-sends its current state. As
                    // DateSelection passes isSelected as true here, this always reports the day as
                    // selected instead of toggling it.
                    if (modifiedFrom != null) {
                        actioner(CalendarAction.DaySelectionChange(date, isSelected))
                    } else {
                        // A day with no existing intent simply toggles: unselected becomes
                        // selected, and selected becomes unselected.
                        actioner(CalendarAction.DaySelectionChange(date, !isSelected))
                    }
                }
            }
    ) {
        // A circle is drawn only when the day has both a category and a selected state. Otherwise
        // only the number is shown.
        if (category != null && isSelected) {
            val circleColor = category.statusColor().withRespectToAA().copy(
                if (isEnabled) 1F else 0.4F
            )
            // Switches the day number to the inverted color so it stays readable on the filled
            // circle.
            color = MaterialTheme.colors.colorControlInverted
            val modifiedCircle = if (changedFromOriginal) {
                // The dot uses the existing intent's category color, with the same past-day alpha
                // as the circle.
                modifiedFrom?.statusColor()?.withRespectToAA()?.copy(
                    if (isEnabled) 1F else 0.4F
                )
            } else {
                null
            }
            // Keyed on the values the lambda captures, so the drawing block is rebuilt only when
            // one of them changes.
            val onDraw: DrawScope.() -> Unit = remember(changedFromOriginal, circleColor, modifiedCircle) {
                {
                    // A 52px cell gives a radius of 52/1.3 = 40px normally, or 52/1.4 ≈ 37.1px
                    // when the day is marked as changed.
                    val radius = size.minDimension / (if (changedFromOriginal) 1.4F else 1.3F)
                    drawCircle(
                        color = circleColor,
                        radius = radius
                    )
                    // Small dot below the circle marks a day changed from its original category
                    modifiedCircle?.let { color ->
                        val dotRadius = 4.dp.toPx()
                        // The dot's center sits 6dp below the circle's bottom edge. With a 4dp
                        // radius, that leaves a 2dp gap between the circle and the top of the dot.
                        val dotCenter = center.copy(y = center.y + radius + 6.dp.toPx())
                        drawCircle(
                            color = color,
                            radius = dotRadius,
                            center = dotCenter
                        )
                    }
                }
            }
            Canvas(
                modifier = Modifier.matchParentSize(),
                onDraw = onDraw
            )
        }
        // The day number is drawn last, so it sits on top of the circle. Selected days use the
        // Black weight, and past days get 0.4 alpha.
        Text(
            text = date.day.toString(),
            modifier = Modifier.align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.emphasizedBody2.copy(
                color = color.copy(
                    if (isEnabled) 1F else 0.4F
                ),
                fontWeight = if (isSelected) FontWeight.Black else FontWeight.Medium
            )
        )
    }
}
