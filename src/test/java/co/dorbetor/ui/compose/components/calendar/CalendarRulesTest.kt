/*
 * Exercises the calendar component's date arithmetic, its month grid and its single-selection
 * calendar. The month grid and the calendar are composed in a bare ComponentActivity, and the main
 * looper is advanced to let composition finish. Each cell or selection is recorded through slot
 * lambdas on the scope. A tracked map and log show which days the composition reports as selected
 * and which callbacks fired. Actions are sent through the handler the header slot receives, the
 * same way the header itself would.
 */
package co.dorbetor.ui.compose.components.calendar

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import co.dorbetor.ui.compose.components.calendar.actions.CalendarAction
import co.dorbetor.ui.compose.components.calendar.data.CalendarDay
import co.dorbetor.ui.compose.components.calendar.data.Day
import co.dorbetor.ui.compose.components.calendar.data.daysOfWeek
import co.dorbetor.ui.compose.components.calendar.data.startOfWeek
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

// Picking a date (single-day month calendar), month grids, and the Monday week of the reservation calendar.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarRulesTest {

    /**
     * Builds a new activity on each call, so repeated calls in one test never share a composition.
     */
    private fun show(content: @Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
        settle()
    }

    /**
     * Advances Robolectric's main looper three times by 500 ms, 1.5 s in all, so recompositions
     * and posted work finish before assertions.
     */
    private fun settle() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }

    @Test
    fun daysKnowTheirWeekdayAndMonthStepsClampToShortMonths() {
        assertEquals(Day.THURSDAY, CalendarDay.create(2, 5, 2024).dayOfWeek)
        // 31 January plus one month clamps to 29 February, since 2024 is a leap year. Creating
        // from YearMonth gives the first of the month.
        assertEquals(CalendarDay.create(29, 2, 2024), CalendarDay.create(31, 1, 2024).plusMonths(1))
        assertEquals(CalendarDay.create(30, 4, 2024), CalendarDay.create(1, 5, 2024).minusDays(1))
        assertEquals(CalendarDay.create(1, 5, 2024), CalendarDay.create(YearMonth.of(2024, 5)))

        val mondayWeeks = CalendarScopeImpl(Day.MONDAY)
        // 5 May 2024 is a Sunday, so its Monday week starts on 29 April. A Monday maps to itself.
        assertEquals(CalendarDay.create(29, 4, 2024), mondayWeeks.startOfWeek(CalendarDay.create(5, 5, 2024)))
        assertEquals(CalendarDay.create(29, 4, 2024), mondayWeeks.startOfWeek(CalendarDay.create(29, 4, 2024)))
        // With the default scope, Saturday 11 May maps to Sunday 5 May, so the default week starts
        // on Sunday.
        assertEquals(CalendarDay.create(5, 5, 2024), CalendarScopeImpl().startOfWeek(CalendarDay.create(11, 5, 2024)))
        assertEquals(listOf(DayOfWeek.MONDAY, DayOfWeek.SUNDAY), mondayWeeks.daysOfWeek().let { listOf(it.first(), it.last()) })
        assertEquals(7, mondayWeeks.daysOfWeek().toSet().size)
    }

    @Test
    fun aMonthFillsMondayWeeksWithTheNeighbouringMonthsDays() {
        // A LinkedHashSet keeps first-render order and drops repeats when the slots run again on
        // recomposition. Leading and trailing days are prefixed "in" and "out".
        fun cells(month: YearMonth, inOut: Boolean): List<String> {
            val shown = LinkedHashSet<String>()
            val scope = CalendarScopeImpl().apply {
                useInOutDays = inOut
                inDates = { shown += "in ${it.month}/${it.day}" }
                outDates = { shown += "out ${it.month}/${it.day}" }
                day = { d, _, _, _ -> shown += "${d.month}/${d.day}" }
            }
            show { Month(Modifier, month, YearMonth.now(), emptyList(), scope) {} }
            return shown.toList()
        }

        // 1 September 2024 is a Sunday: six August days lead, 30 September days, six October days trail.
        val september = cells(YearMonth.of(2024, 9), true)
        // 6 leading days, 30 days of the month and 6 trailing days make 42 cells, six rows of
        // seven.
        assertEquals((26..31).map { "in 8/$it" } + (1..30).map { "9/$it" } + (1..6).map { "out 10/$it" }, september)
        // February 2021 starts on a Monday and fills four whole weeks.
        assertEquals((1..28).map { "2/$it" }, cells(YearMonth.of(2021, 2), true))
        // With useInOutDays false, only the month's own days are reported: 31 for January 2024.
        assertEquals((1..31).map { "1/$it" }, cells(YearMonth.of(2024, 1), false))
    }

    @Test
    fun aOneDayCalendarKeepsTheLastPickAndMovesOnlyToAllowedMonths() {
        // Keeps the last selection flag each day cell was drawn with.
        val selected = mutableMapOf<CalendarDay, Boolean>()
        val picks = mutableListOf<String>()
        // Replaced with the header's action handler once the calendar composes.
        var act: (CalendarAction) -> Unit = {}
        var shownMonth: CalendarDay? = null
        show {
            // Opens on 2 May 2024, allows one selected day, and refuses any move to a March.
            MonthCalendar(
                month = 5, year = 2024, day = 2, allowedSelectionCount = 1, selectedDay = null,
                canChangeToMonth = { it.month != 3 },
                onDaySelected = { picks += "+${it.day}" },
                onDayUnselected = { picks += "-${it.day}" },
            ) {
                header = { d, a -> shownMonth = d; act = a }
                day = { d, _, isSelected, _ -> selected[d] = isSelected }
            }
        }
        val may3 = CalendarDay.create(3, 5, 2024)
        val may7 = CalendarDay.create(7, 5, 2024)

        act(CalendarAction.DaySelectionChange(may3, true))
        settle()
        act(CalendarAction.DaySelectionChange(may7, true))
        settle()
        // Selecting 7 May with a limit of one drops 3 May.
        assertEquals(listOf(may7), selected.filterValues { it }.keys.toList())
        act(CalendarAction.DaySelectionChange(may7, false))
        settle()
        assertEquals(emptyList<CalendarDay>(), selected.filterValues { it }.keys.toList())
        // The displaced 3 May gets no "-3" unselected callback; only the explicit unselect of 7
        // May fires one.
        assertEquals(listOf("+3", "+7", "-7"), picks)

        act(CalendarAction.MoveBack)
        settle()
        assertEquals(4, shownMonth?.month)
        // A second MoveBack from April would reach March, which canChangeToMonth refuses, so the
        // month stays April.
        act(CalendarAction.MoveBack)
        settle()
        assertEquals(4, shownMonth?.month)
        act(CalendarAction.MoveForward)
        settle()
        // Moving forward again shows May with day 2, the calendar's starting day.
        assertEquals(LocalDate.of(2024, 5, 2), shownMonth?.let { LocalDate.of(it.year, it.month, it.day) })
    }
}
