/*
 * Holds a calendar date as plain day, weekday, month and year fields. The companion factories
 * build one from a threeten LocalDate, a YearMonth, raw numbers or a java.util.Date. Each
 * arithmetic method converts to LocalDate, shifts the date there and rebuilds it through create,
 * so the weekday is recomputed rather than carried over.
 */
package co.dorbetor.ui.compose.components.calendar.data

import java.util.Calendar
import java.util.Date

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

data class CalendarDay(val day: Int,
                       val dayOfWeek: Day,
                       val month: Int,
                       val year: Int) {

  companion object {
    fun create(from: LocalDate = LocalDate.now()): CalendarDay {
      return CalendarDay(
          day = from.dayOfMonth,
          dayOfWeek = from.dayOfWeek.toDay(),
          month = from.monthValue,
          year = from.year
      )
    }

    /**
     * Always gives the first day of the month, with the weekday taken from that day 1.
     */
    fun create(from: YearMonth = YearMonth.now()): CalendarDay {
      return CalendarDay(
          day = 1,
          dayOfWeek = from.atDay(1).dayOfWeek.toDay(),
          month = from.monthValue,
          year = from.year
      )
    }

    fun create(day: Int, month: Int, year: Int): CalendarDay {
      // YearMonth.of rejects a month outside 1..12, and atDay rejects a day past the month's
      // length; both throw DateTimeException.
      val yearMonth = YearMonth.of(year, month)

      return CalendarDay(
          day = day,
          dayOfWeek = yearMonth.atDay(day).dayOfWeek.toDay(),
          month = yearMonth.monthValue,
          year = year
      )
    }

    fun create(date: Date): CalendarDay{
      val calendar = Calendar.getInstance().apply {
        time = date
      }

      // Calendar.MONTH counts from zero, hence the +1. The fields are read in the Calendar's
      // default time zone.
      val localDate = LocalDate.of(
          calendar.get(Calendar.YEAR),
          calendar.get(Calendar.MONTH) + 1,
          calendar.get(Calendar.DAY_OF_MONTH)
      )

      return create(localDate)
    }
  }

  /**
   * LocalDate.plusMonths clamps to the target month's last day, so day 31 plus one month in a
   * 30-day month lands on day 30.
   */
  fun plusMonths(count: Int): CalendarDay {
    return create(this.toLocalDate().plusMonths(count.toLong()))
  }

  fun minusMonths(count: Int): CalendarDay {
    return create(this.toLocalDate().minusMonths(count.toLong()))
  }

  fun plusWeeks(count: Int): CalendarDay {
    return create(this.toLocalDate().plusWeeks(count.toLong()))
  }

  fun minusWeeks(count: Int): CalendarDay {
    return create(this.toLocalDate().minusWeeks(count.toLong()))
  }

  fun plusDays(count: Int): CalendarDay {
    return create(this.toLocalDate().plusDays(count.toLong()))
  }

  fun minusDays(count: Int): CalendarDay {
    return create(this.toLocalDate().minusDays(count.toLong()))
  }
}
