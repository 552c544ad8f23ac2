/*
 * Plain JVM tests of the date extensions: ISO 8601 writing and parsing, calendar-day comparison,
 * spans between dates, and Monday-based weeks. at builds each Date from year-to-second fields
 * through LocalDateTime.
 */
package co.dorbetor.base.extensions

import java.text.ParseException
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

// Terms accepted-at, badge validity, seen tracking, occupancy week, intents per day, refresh throttle.
class DateRulesTest {

    private fun at(y: Int, m: Int, d: Int, h: Int = 0, min: Int = 0, s: Int = 0) = LocalDateTime.of(y, m, d, h, min, s).toDate()

    @Test
    fun timestampsAreWrittenInUtcAndReadBackWithTheirOffset() {
        val instant = Date(1_714_657_506_789)
        assertEquals("2024-05-02T13:45:06.789Z", instant.toISO8601())
        assertEquals(instant, instant.toISO8601().dateTime)
        // The -04:00 offset is added back: 09:45:06 there is 13:45:06Z, which is the instant above
        // without its 789 ms.
        assertEquals(Date(1_714_657_506_000), "2024-05-02T09:45:06-04:00".dateTime)
        assertThrows(ParseException::class.java) { "yesterday".dateTime }
    }

    @Test
    fun daysCompareByCalendarDayAndSpansKeepTheirSign() {
        assertTrue(at(2024, 5, 2, 0, 1).isSameDayAs(at(2024, 5, 2, 23, 59)))
        assertFalse(at(2024, 5, 2, 23, 59).isSameDayAs(at(2024, 5, 3, 0, 1)))
        // Same day of the year (122), a year apart in a leap year.
        assertFalse(at(2023, 5, 2).isSameDayAs(at(2024, 5, 1)))
        assertFalse(at(2024, 5, 2).isSameDayAs(null))
        assertEquals(1, at(2023, 12, 31).daysBetween(at(2024, 1, 1)))

        // secondsBetween gives 15 in either order, while minutesBetween keeps the sign: 10:00
        // against 10:30 is -30.
        assertEquals(15, at(2024, 5, 2, 10, 0, 0).secondsBetween(at(2024, 5, 2, 10, 0, 15)))
        assertEquals(15, at(2024, 5, 2, 10, 0, 15).secondsBetween(at(2024, 5, 2, 10, 0, 0)))
        assertEquals(-30L, at(2024, 5, 2, 10, 0).minutesBetween(at(2024, 5, 2, 10, 30)))
        assertEquals(30L, at(2024, 5, 2, 10, 30).minutesBetween(at(2024, 5, 2, 10, 0)))
        // A null receiver gives 0 instead of failing.
        assertEquals(0L, null.minutesBetween(at(2024, 5, 2)))
    }

    @Test
    fun aMondayWeekRunsFromMondayMorningToTheEndOfSunday() {
        for (day in listOf(at(2024, 4, 29, 9), at(2024, 5, 1, 12), at(2024, 5, 5, 18))) {
            // Monday 29 April, Wednesday 1 May and Sunday 5 May 2024 all fall in the week that
            // starts at midnight on Monday 29 April.
            assertEquals(at(2024, 4, 29), day.startOfWeek(Calendar.MONDAY))
            assertEquals(LocalDate.of(2024, 5, 5), day.endOfWeek(Calendar.MONDAY).plusDays(1).toLocalDate())
        }
        // Without an argument, Wednesday 8 May starts its week on Sunday 5 May.
        assertEquals(at(2024, 5, 5), at(2024, 5, 8).startOfWeek())
    }
}
