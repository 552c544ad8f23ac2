/*
 * Supplies a default for every CalendarScope property, so a caller only overrides the slots it
 * needs. Each composable slot starts out drawing nothing, in/out days start disabled, and the
 * first weekday comes from the constructor. The month-change animation compares the target and
 * initial CalendarDay through toLocalDate to pick a slide direction, fades the old month out over
 * 200 ms, and does not clip size changes. Every property is a var, so it can be replaced after
 * construction.
 */
package co.dorbetor.ui.compose.components.calendar

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.with
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import co.dorbetor.ui.compose.components.calendar.actions.CalendarAction
import co.dorbetor.ui.compose.components.calendar.data.CalendarDay
import co.dorbetor.ui.compose.components.calendar.data.Day
import co.dorbetor.ui.compose.components.calendar.data.toLocalDate
import co.dorbetor.ui.compose.utils.DpSize

import org.threeten.bp.DayOfWeek

/**
 * The constructor argument only seeds the firstDayOfWeek property, so omitting it gives Sunday and
 * reassigning the property later replaces it.
 */
public class CalendarScopeImpl(firstDayOfWeek: Day = Day.SUNDAY) :
    CalendarScope {

    /**
     * Starts false, so callers must opt in to showing neighbouring-month days.
     */
    override var useInOutDays: Boolean = false

    override var firstDayOfWeek: Day = firstDayOfWeek

    // A later month slides in from the right, an earlier one from the left.
    @ExperimentalAnimationApi
    override var transitionSpec: AnimatedContentTransitionScope<CalendarDay>.() -> ContentTransform = {
        if (targetState.toLocalDate().isAfter(initialState.toLocalDate())) {
            (
                    slideInHorizontally(initialOffsetX = { it }) +
                            fadeIn(initialAlpha = 0f)
                    ) with (
                    slideOutHorizontally(targetOffsetX = { -it }) +
                            fadeOut(targetAlpha = 0f, animationSpec = tween(durationMillis = 200))
                    )
        } else {
            (
                    slideInHorizontally(initialOffsetX = { -it }) +
                            fadeIn(initialAlpha = 0f)
                    ) with (
                    slideOutHorizontally(targetOffsetX = { it }) +
                            fadeOut(targetAlpha = 0f, animationSpec = tween(durationMillis = 200))
                    )
        }.using(
            SizeTransform(clip = false)
        )
    }

    /**
     * Starts at 300, matching the default stated on the interface.
     */
    override var changeMonthSwipeTriggerVelocity: Int = 300

    /**
     * Ignores both the day and the action callback, so no header appears until one is assigned.
     */
    override var header: @Composable (CalendarDay, (CalendarAction) -> Unit) -> Unit = { _, _ -> }

    override var leadingColumn: @Composable ((CalendarAction) -> Unit) -> Unit = {}

    override var trailingColumn: @Composable ((CalendarAction) -> Unit) -> Unit = {}

    override var dayLabel: @Composable (DayOfWeek, Dp) -> Unit = { _, _ -> }

    /**
     * All four arguments are ignored, so days stay invisible until a real renderer is set.
     */
    override var day: @Composable (CalendarDay, CalendarDay, Boolean, (CalendarAction) -> Unit) -> Unit =
        { _, _, _, _ -> }

    override var inDates: @Composable (CalendarDay) -> Unit = {}

    override var outDates: @Composable (CalendarDay) -> Unit = {}

    /**
     * The overlay ignores the size it receives and draws nothing by default.
     */
    override var overlay: @Composable (DpSize) -> Unit = {}
}
