/*
 * Converts dates between CalendarDay, threeten types and java.util.Calendar. It maps weekdays
 * among the Day enum, threeten DayOfWeek and Calendar's integer constants. It also works out week
 * start, week end and the weekday header order for a CalendarScope. These week functions use the
 * scope's firstDayOfWeek, turned into a Calendar constant through inCalendar.
 */
@file:JvmName("CalendarDayKt")

package co.dorbetor.ui.compose.components.calendar.data

import co.dorbetor.base.extensions.goBackToFirstFirstDayOfWeek
import co.dorbetor.base.extensions.now
import co.dorbetor.base.extensions.startOfWeek
import co.dorbetor.base.extensions.toDate
import co.dorbetor.ui.compose.components.calendar.CalendarScope

import java.util.Calendar

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

fun YearMonth.toCalendarDay() = CalendarDay.create(this)

fun LocalDate.toCalendarDay() = CalendarDay.create(this)

fun CalendarDay.toLocalDate() = LocalDate.of(year, month, day)

fun CalendarDay.date() = toLocalDate().toDate()

fun CalendarDay.startOfMonth(): CalendarDay = CalendarDay.create(toLocalDate().withDayOfMonth(1))

/**
 * Any field value outside Calendar's seven day constants throws IllegalArgumentException.
 */
fun Calendar.toThreeTenDow(): DayOfWeek = when(this.get(Calendar.DAY_OF_WEEK)){
  Calendar.SUNDAY -> DayOfWeek.SUNDAY
  Calendar.MONDAY -> DayOfWeek.MONDAY
  Calendar.TUESDAY -> DayOfWeek.TUESDAY
  Calendar.WEDNESDAY -> DayOfWeek.WEDNESDAY
  Calendar.THURSDAY -> DayOfWeek.THURSDAY
  Calendar.FRIDAY -> DayOfWeek.FRIDAY
  Calendar.SATURDAY -> DayOfWeek.SATURDAY
  else -> throw IllegalArgumentException()
}


fun Calendar.toDayOfWeek(): Day = when(this.get(Calendar.DAY_OF_WEEK)){
  Calendar.SUNDAY -> Day.SUNDAY
  Calendar.MONDAY -> Day.MONDAY
  Calendar.TUESDAY -> Day.TUESDAY
  Calendar.WEDNESDAY -> Day.WEDNESDAY
  Calendar.THURSDAY -> Day.THURSDAY
  Calendar.FRIDAY -> Day.FRIDAY
  Calendar.SATURDAY -> Day.SATURDAY
  else -> throw IllegalArgumentException()
}

/**
 * Returns Calendar's integer constant for the day, for example Day.MONDAY becomes Calendar.MONDAY,
 * so the value can be assigned to Calendar.firstDayOfWeek.
 */
fun Day.inCalendar(): Int {
  return when(this){
    Day.SUNDAY -> Calendar.SUNDAY
    Day.MONDAY -> Calendar.MONDAY
    Day.TUESDAY -> Calendar.TUESDAY
    Day.WEDNESDAY -> Calendar.WEDNESDAY
    Day.THURSDAY -> Calendar.THURSDAY
    Day.FRIDAY -> Calendar.FRIDAY
    Day.SATURDAY -> Calendar.SATURDAY
  }
}

fun DayOfWeek.toDay(): Day {
  return when(this){
    DayOfWeek.SUNDAY -> Day.SUNDAY
    DayOfWeek.MONDAY -> Day.MONDAY
    DayOfWeek.TUESDAY -> Day.TUESDAY
    DayOfWeek.WEDNESDAY -> Day.WEDNESDAY
    DayOfWeek.THURSDAY -> Day.THURSDAY
    DayOfWeek.FRIDAY -> Day.FRIDAY
    DayOfWeek.SATURDAY -> Day.SATURDAY
  }
}
fun CalendarScope.daysOfWeek(): List<DayOfWeek> {
  val calendar = Calendar.getInstance().apply {
    firstDayOfWeek = this@daysOfWeek.firstDayOfWeek.inCalendar()
    time = now
    goBackToFirstFirstDayOfWeek()
  }

  var counter = 0
  val days = mutableListOf<DayOfWeek>()

  // Seven one-day steps from the rewound date give one full week of weekdays, in order from the
  // day the calendar was rewound to.
  while(counter < 7){
    counter++

    days.add(calendar.toThreeTenDow())
    calendar.add(Calendar.DATE, 1)
  }

  return days
}

fun CalendarScope.startOfWeek(day: CalendarDay): CalendarDay {
  // Passes the date and the scope's first weekday to startOfWeek, then wraps the result back into
  // a CalendarDay.
  return day.date().startOfWeek(firstDayOfWeek.inCalendar()).let { CalendarDay.create(it) }
}

fun CalendarScope.endOfWeek(day: CalendarDay): CalendarDay {
  val calendar = Calendar.getInstance().apply {
    firstDayOfWeek = this@endOfWeek.firstDayOfWeek.inCalendar()
    time = day.date()
  }

  // Goes back the number of days elapsed since the week start, then forward six days. With Monday
  // first (2) and a Wednesday (4): (4-2+7)%7 = 2, so it goes back to Monday and forward to Sunday.
  // For a Sunday (1), the +7 keeps the value positive: 6.
  return day
      .minusDays((calendar.get(Calendar.DAY_OF_WEEK) - calendar.firstDayOfWeek + 7) % 7)
      .plusDays(6)
}
