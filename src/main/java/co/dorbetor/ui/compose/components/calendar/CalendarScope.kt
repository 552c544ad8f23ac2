package co.dorbetor.ui.compose.components.calendar

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import co.dorbetor.ui.compose.components.calendar.actions.CalendarAction
import co.dorbetor.ui.compose.components.calendar.data.CalendarDay
import co.dorbetor.ui.compose.components.calendar.data.Day
import co.dorbetor.ui.compose.utils.DpSize

import org.threeten.bp.DayOfWeek

/**
 * Interface defining the calendar's scope composable properties.
 */
public interface CalendarScope {
    /** Composable to render the header. */
    public var header: @Composable (CalendarDay, (CalendarAction) -> Unit) -> Unit
    /** Composable to render the leading column, placed before the [day]s. */
    public var leadingColumn: @Composable ((CalendarAction) -> Unit) -> Unit
    /** Composable to render the trailing column, placed after the [day]s. */
    public var trailingColumn: @Composable ((CalendarAction) -> Unit) -> Unit
    /** Composable to render the in-dates of a month. */
    public var inDates: @Composable (CalendarDay) -> Unit
    /** Composable to render the out-dates of a month. */
    public var outDates: @Composable (CalendarDay) -> Unit

    /**
     * Whether days from the previous and next calendar month should be rendered as part of the
     * calendar UI.
     */
    public var useInOutDays: Boolean

    /** Composable to render a single day. */
    public var day: @Composable (
        CalendarDay,
        CalendarDay,
        Boolean,
        (CalendarAction) -> Unit,
    ) -> Unit

    /** Composable to render the day labels for each day of the week. */
    public var dayLabel: @Composable (DayOfWeek, Dp) -> Unit

    /** Composable to render as an overlay of the calendar. */
    public var overlay: @Composable (DpSize) -> Unit

    /**
     * Threshold velocity at which a drag gesture triggers a month change. Defaults to 300.
     */
    public var changeMonthSwipeTriggerVelocity: Int

    /**
     * The first day of the week and the order of the displayed days in the calendar.
     */
    public var firstDayOfWeek: Day

    /** Transition spec that defines the month change animation. */
    public var transitionSpec: AnimatedContentTransitionScope<CalendarDay>.() -> ContentTransform
}
