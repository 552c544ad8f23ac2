/*
 * Builds month and week calendar composables on one shared frame. Each public entry point creates
 * a CalendarScopeImpl and lets the caller's content lambda configure it. It keeps the displayed
 * day in remembered state and passes an actioner lambda down to the header, columns and cells. The
 * actioner turns each CalendarAction into a selection change or a month or week move.
 * CalendarDecor lays out the header, day labels, side columns and the animated body, and
 * MonthCalendar or WeekCalendar supplies the Month or Week grid that fills that body.
 */
package co.dorbetor.ui.compose.components.calendar

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.dorbetor.base.extensions.dayOfMonth
import co.dorbetor.base.extensions.now
import co.dorbetor.ui.compose.components.calendar.actions.CalendarAction
import co.dorbetor.ui.compose.components.calendar.data.CalendarDay
import co.dorbetor.ui.compose.components.calendar.data.Day
import co.dorbetor.ui.compose.components.calendar.data.toCalendarDay
import co.dorbetor.ui.compose.theme.emphasizedBody2
import co.dorbetor.ui.compose.utils.DpSize
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/**
 * Lays out the frame shared by both calendar kinds. The day it gets is the AnimatedContent target,
 * so any month or week move animates with scope.transitionSpec. The label row's width starts at
 * the available maxWidth and changes only when CalendarDecorContent calls setWidth, so the labels
 * can follow the width the body reports.
 */
@Composable
private fun CalendarDecor(
    modifier: Modifier = Modifier,
    day: CalendarDay = CalendarDay.create(LocalDate.now()),
    scope: CalendarScope,
    actioner: (CalendarAction) -> Unit,
    calendar: @Composable (CalendarScope) -> Unit
) {
    Box(modifier) {
        Row(
            Modifier.fillMaxWidth(),
            Arrangement.SpaceBetween,
            Alignment.CenterVertically
        ) {
            BoxWithConstraints(modifier.fillMaxWidth()) {
                // remember has no keys, so later constraint changes do not reset this value; only
                // setWidth does.
                val (width, setWidth) = remember { mutableStateOf(maxWidth) }
                Column(Modifier.width(maxWidth)) {
                    with(scope) { header(day, actioner) }

                    // Dividing by 7 gives one label cell per weekday: a 350.dp width gives 50.dp
                    // per label.
                    DayLabels(
                        Modifier
                            .width(width)
                            .align(Alignment.CenterHorizontally),
                        scope, width / 7
                    )
                    Row(
                        Modifier.width(this@BoxWithConstraints.maxWidth),
                        Arrangement.SpaceBetween,
                        Alignment.Top
                    ) {
                        with(scope) {
                            leadingColumn(actioner)
                        }
                        // The content lambda must render its own argument rather than the outer
                        // day, so the outgoing and incoming months or weeks each draw their own
                        // dates during the transition.
                        AnimatedContent(day,
                            Modifier.weight(1f),
                            transitionSpec = scope.transitionSpec) {
                            CalendarDecorContent(day = it,
                                scope = scope,
                                actioner = actioner,
                                setWidth = setWidth,
                                calendar = calendar)
                        }
                        with(scope) {
                            trailingColumn(actioner)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Single-selection convenience overload: a null selectedDay becomes an empty list, and every other
 * argument is passed through unchanged.
 */
@Composable
fun MonthCalendar(
    modifier: Modifier = Modifier,
    month: Int = YearMonth.now().monthValue,
    year: Int = YearMonth.now().year,
    day: Int = now.dayOfMonth,
    allowedSelectionCount: Int = 0,
    selectedDay: CalendarDay? = null,
    canChangeToMonth: (CalendarDay) -> Boolean = { true },
    onMonthChanged: ((CalendarDay) -> Unit) = {},
    onDaySelected: ((CalendarDay) -> Unit) = {},
    onDayUnselected: ((CalendarDay) -> Unit) = {},
    content: CalendarScope.() -> Unit = {},
) {
    MonthCalendar(
        modifier = modifier,
        month = month,
        year = year,
        day = day,
        allowedSelectionCount = allowedSelectionCount,
        selectedDays = if (selectedDay == null) emptyList() else listOf(selectedDay),
        canChangeToMonth = canChangeToMonth,
        onMonthChanged = onMonthChanged,
        onDaySelected = onDaySelected,
        onDayUnselected = onDayUnselected,
        content = content,
    )
}

/**
 * The scope is rebuilt and reconfigured by content on every recomposition. The displayed month
 * lives in local state, and the selection is reset whenever the caller passes a different
 * selectedDays list.
 */
@Composable
fun MonthCalendar(
    modifier: Modifier = Modifier,
    month: Int = YearMonth.now().monthValue,
    year: Int = YearMonth.now().year,
    day: Int = now.dayOfMonth,
    allowedSelectionCount: Int = 0,
    selectedDays: List<CalendarDay> = emptyList(),
    canChangeToMonth: (CalendarDay) -> Boolean = { true },
    onMonthChanged: ((CalendarDay) -> Unit) = {},
    onDaySelected: ((CalendarDay) -> Unit) = {},
    onDayUnselected: ((CalendarDay) -> Unit) = {},
    content: CalendarScope.() -> Unit = {},
) {
    val scope = CalendarScopeImpl()
    scope.content()
    val currentMonth = YearMonth.of(year, month)
    val today = YearMonth.now()
    // remember has no keys, so month, year and day only seed the first displayed date; later
    // changes to these parameters do not move the calendar.
    val (current, setCurrent) = remember {
        mutableStateOf(CalendarDay.create(day, currentMonth.monthValue, currentMonth.year))
    }
    // Keyed on selectedDays: a new list from the caller replaces the local selection, while taps
    // change it only until that happens.
    val selection = remember(selectedDays) {
        mutableStateOf(selectedDays)
    }
    // The default of 0, or any negative count, disables selection, so DaySelectionChange events
    // are ignored.
    val isSelectionEnabled = allowedSelectionCount > 0
    val actioner: (CalendarAction) -> Unit = { ev ->
        when (ev) {
            is CalendarAction.DaySelectionChange -> {
                if (isSelectionEnabled) {
                    handleSelection(
                        allowedSelectionCount,
                        onDaySelected,
                        onDayUnselected,
                        selection,
                        ev.day,
                        ev.isSelected
                    )
                }
            }
            CalendarAction.MoveBack -> {
                moveMonth(current, canChangeToMonth, setCurrent, -1)
            }
            CalendarAction.MoveForward -> {
                moveMonth(current, canChangeToMonth, setCurrent, 1)
            }
        }
    }
    CalendarDecor(
        day = current,
        scope = scope,
        actioner = actioner,
    ) {
        // it is the scope that CalendarDecorContent hands back. The month shown comes from
        // current, not from the month and year parameters.
        Month(modifier, YearMonth.of(current.year, current.month), today, selection.value, it, actioner)
    }
    // Keyed on current, so onMonthChanged fires once for the initial month on first composition
    // and again after each accepted move.
    LaunchedEffect(current) {
        onMonthChanged.invoke(current)
    }
}

/**
 * Applies one selection event to the shared state and then calls the matching callback. With a
 * limit of 1, selecting replaces the selection and unselecting clears it, whatever day the event
 * carries. With a higher limit, a day is added only while there is room. For example, with a limit
 * of 3 and 3 days already chosen, 3 + 1 <= 3 is false, so the event is dropped and no callback
 * runs. Unselecting removes the day only if it is present.
 */
private fun handleSelection(
    allowedSelectionCount: Int,
    onDaySelected: ((CalendarDay) -> Unit),
    onDayUnselected: ((CalendarDay) -> Unit),
    selection: MutableState<List<CalendarDay>>,
    day: CalendarDay,
    isSelected: Boolean
) {
    if (allowedSelectionCount == 1) {
        if (isSelected) {
            selection.value = listOf(day)
            onDaySelected.invoke(day)
        } else {
            selection.value = emptyList()
            onDayUnselected.invoke(day)
        }
    } else {
        if (isSelected) {
            if (selection.value.size + 1 <= allowedSelectionCount) {
                // A new list is assigned instead of mutating the current one, so the state gets a
                // new value and the list it held before is left unchanged.
                selection.value = selection.value.toMutableList()
                    .also { it.add(day) }
                    .toList()
                onDaySelected.invoke(day)
            }
        } else if (selection.value.contains(day)) {
            selection.value = selection.value.toMutableList()
                .also { it.remove(day) }
                .toList()
            onDayUnselected.invoke(day)
        }
    }
}

/**
 * The candidate month is offered to canChange first; if it is refused, the display stays put. No
 * change callback runs here, because MonthCalendar reports moves through its LaunchedEffect.
 */
private fun moveMonth(
    day: CalendarDay,
    canChange: (CalendarDay) -> Boolean,
    setCurrent: (CalendarDay) -> Unit,
    months: Int,
) {
    val newMonth = day.plusMonths(months)
    if (canChange(newMonth)) {
        setCurrent(newMonth)
    }
}

/**
 * Week-based counterpart of MonthCalendar. It keeps one optional selected day and reports week
 * moves directly from the move helpers, so it does not report the initial week. Default in-date
 * and out-date cells are set before content runs, so the caller's content can override them.
 */
@Composable
fun WeekCalendar(
    modifier: Modifier = Modifier,
    weekOf: CalendarDay = CalendarDay.create(LocalDate.now()),
    canChangeToWeek: (CalendarDay) -> Boolean = { true },
    onWeekChanged: (CalendarDay) -> Unit = {},
    isSelectionEnabled: Boolean = false,
    onDaySelected: (CalendarDay) -> Unit = {},
    onDayUnselected: () -> Unit = {},
    content: CalendarScope.() -> Unit = {}
) {
    Box(modifier) {
        val scope = CalendarScopeImpl()
        with(scope) {
            inDates = {
                Text(
                    text = it.day.toString(),
                    modifier = Modifier.align(Alignment.Center),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.emphasizedBody2
                )
            }
            // Both slots get the same lambda, so dates inside and outside the range look alike
            // unless content replaces either one.
            outDates = inDates
        }
        scope.content()
        val (current, setCurrent) = remember {
            mutableStateOf(weekOf)
        }
        val selectedState = remember {
            mutableStateOf<CalendarDay?>(null)
        }
        // current is among the keys, so the lambda is rebuilt after each move. Otherwise it would
        // keep the first week and every move would start from that stale date.
        val actioner: (CalendarAction) -> Unit = remember(
            current,
            canChangeToWeek,
            setCurrent,
            onWeekChanged,
            isSelectionEnabled,
            selectedState,
            onDaySelected,
            onDayUnselected
        ) {
            { ev: CalendarAction ->
                when (ev) {
                    is CalendarAction.DaySelectionChange -> {
                        if (isSelectionEnabled) {
                            if (ev.isSelected) {
                                selectedState.value = ev.day
                                onDaySelected.invoke(ev.day)
                            } else {
                                selectedState.value = null
                                onDayUnselected.invoke()
                            }
                        }
                    }
                    CalendarAction.MoveBack -> {
                        weekMoveBack(current, canChangeToWeek, setCurrent, onWeekChanged)
                    }
                    CalendarAction.MoveForward -> {
                        weekMoveForward(current, canChangeToWeek, setCurrent, onWeekChanged)
                    }
                }
            }
        }
        CalendarDecor(
            day = current,
            scope = scope,
            actioner = actioner
        ) {
            // Today's date is passed as a CalendarDay, separate from current, which is the week
            // being shown.
            Week(modifier, LocalDate.now().toCalendarDay(), current, selectedState.value, it, actioner)
        }
    }
}

/**
 * Steps back one week if canChange accepts it, then notifies onChanged in the same call, ahead of
 * the recomposition that shows the new week.
 */
private fun weekMoveBack(
    day: CalendarDay,
    canChange: (CalendarDay) -> Boolean,
    setCurrent: (CalendarDay) -> Unit,
    onChanged: (CalendarDay) -> Unit,
) {
    val newDay = day.minusWeeks(1)
    if (canChange(newDay)) {
        setCurrent(newDay)
        onChanged(newDay)
    }
}

/**
 * Mirror of weekMoveBack, stepping forward one week.
 */
private fun weekMoveForward(
    day: CalendarDay,
    canChange: (CalendarDay) -> Boolean,
    setCurrent: (CalendarDay) -> Unit,
    onChanged: (CalendarDay) -> Unit,
) {
    val newDay = day.plusWeeks(1)
    if (canChange(newDay)) {
        setCurrent(newDay)
        onChanged(newDay)
    }
}

/**
 * Month calendar preset for item lists. Weeks start on Monday and in and out days are shown. The
 * weekday labels are drawn empty. Each day cell gets only the items that dayFilter accepts for
 * that day. contentOverlay is installed as the scope's overlay.
 */
@Composable
fun <T> DefaultMonthCalendar(
    modifier: Modifier = Modifier,
    selectedDays: List<LocalDate>,
    items: List<T>,
    dayFilter: (T, CalendarDay) -> Boolean,
    allowedSelectionCount: Int = 1,
    dayCell: @Composable (
        CalendarDay,
        CalendarDay,
        Boolean,
        List<T>,
        (CalendarAction) -> Unit) -> Unit,
    canChangeToMonth: (CalendarDay) -> Boolean = { true },
    onMonthChanged: ((CalendarDay) -> Unit)? = null,
    contentOverlay: @Composable (DpSize) -> Unit = {

    }
) {
    // This state is never written, so the calendar always opens on the date of first composition;
    // later navigation is held inside MonthCalendar's own state.
    val calendarDay = remember {
        mutableStateOf(CalendarDay.create(now))
    }
    // selectedDays are mapped to CalendarDay on every recomposition. onMonthChanged is not passed
    // on; it is reported through the header slot instead.
    MonthCalendar(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        month = calendarDay.value.month,
        year = calendarDay.value.year,
        day = calendarDay.value.day,
        allowedSelectionCount = allowedSelectionCount,
        selectedDays = selectedDays.map(CalendarDay.Companion::create),
        canChangeToMonth = canChangeToMonth,
        content = {
            firstDayOfWeek = Day.MONDAY
            useInOutDays = true
            day = { day, current, isSelected, action ->
                dayCell(day, current, isSelected, items.filter { dayFilter(it, day) }, action)
            }
            // The header receives the displayed day, so month changes are reported from here
            header = { day, _ ->
                LaunchedEffect(day) {
                    // Nothing is reported when the caller gives no onMonthChanged.
                    onMonthChanged?.invoke(day)
                }
            }
            dayLabel = { _, _ -> }
            overlay = contentOverlay
        }
    )
}
