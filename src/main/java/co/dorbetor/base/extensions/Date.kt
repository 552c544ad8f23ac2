/*
 * Extension helpers for java.util.Date and threetenbp LocalDate and LocalDateTime. They format
 * dates as text, convert between the two APIs through the system default zone, snap a date to day,
 * week, month or year boundaries, shift it by fixed amounts, and read calendar fields. Every
 * helper builds its own Calendar.getInstance(), so results follow the device's default zone and
 * locale, and no state is shared between calls. The boundary functions first normalize the time of
 * day with startOfDay or endOfDay and then set the larger field. The difference helpers return 0
 * when either Date is null.
 */
package co.dorbetor.base.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

const val YEAR_MONTH_DAY = "yyyy-MM-dd"
const val MONTH_AND_DAY = "MM/dd"
const val TWELVE_HOUR_TIME = "hh:mm a"
const val DAY_OF_MONTH = "dd"
const val FULL_DOW = "EEEE"
const val SHORT_MONTH = "MMM"
const val FULL_MONTH = "MMMM"


/**
 * A getter rather than a stored value, so each read yields a new Date for the current moment.
 */
val now: Date get() = Date()

/**
 * Formats in UTC so the quoted literal Z suffix matches the zone actually used.
 */
fun Date.toISO8601(): String = format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", TimeZone.getTimeZone("UTC"))

fun Date.toYearMonthDay(): String = format(YEAR_MONTH_DAY)

/**
 * A new SimpleDateFormat is made per call, and Locale.US keeps weekday names, month names and
 * AM/PM markers in English whatever the device locale is.
 */
fun Date.format(format: String, timeZone: TimeZone = TimeZone.getDefault()): String {
    val sdf = SimpleDateFormat(format, Locale.US)
    sdf.timeZone = timeZone
    return sdf.format(this)
}

/**
 * Uses midnight of this day in the system default zone.
 */
fun LocalDate.toDate(): Date = Date(this.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
fun Date.toLocalDate(): LocalDate = Instant.ofEpochMilli(this.time).atZone(ZoneId.systemDefault()).toLocalDate()
/**
 * The zone rules pick one offset for this local time, which also decides the result for local
 * times that fall in a daylight-saving gap or overlap.
 */
fun LocalDateTime.toDate(zoneId: ZoneId = ZoneId.systemDefault()): Date {
    val zoneOffset: ZoneOffset = zoneId.rules.getOffset(this)
    return Date(this.toInstant(zoneOffset).toEpochMilli())
}

/**
 * Builds the full weekday name, the full month name and the day number passed through
 * replaceWithOrdinal, and any Throwable thrown along the way yields an empty string.
 */
fun LocalDate.monthDayOfMonthOrdinal(): String = try {
    "${format(FULL_DOW)}, ${format(FULL_MONTH)} ${format(DAY_OF_MONTH).toInt().replaceWithOrdinal()}"
} catch (t: Throwable) {
    ""
}

/**
 * ofPattern uses the default locale, unlike Date.format, which pins Locale.US.
 */
fun LocalDate.format(format: String): String = this.format(DateTimeFormatter.ofPattern(format))

/**
 * daysBetween compares local calendar days and ignores the hours, so two times on the same local
 * day match and a null other is never the same day.
 */
fun Date.isSameDayAs(other: Date?): Boolean = if (other == null) false else daysBetween(other) == 0

/**
 * Normalizes to midnight first, then walks back to the week's first day; for example, a Wednesday
 * with a Sunday start steps back three days.
 */
fun Date.startOfWeek(startOfWeek: Int = Calendar.SUNDAY): Date {
    val date = startOfDay()
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.firstDayOfWeek = startOfWeek
    calendar.goBackToFirstFirstDayOfWeek()
    return calendar.time
}

/**
 * setMin sets DAY_OF_MONTH to 1 after the time has already been zeroed.
 */
fun Date.startOfMonth(): Date {
    val date = startOfDay()
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.setMin(Calendar.DAY_OF_MONTH)
    return calendar.time
}

fun Date.startOfYear(): Date {
    val date = startOfDay()
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.setMin(Calendar.DAY_OF_YEAR)
    return calendar.time
}

/**
 * getMinimum is 0 for each of these four fields, giving 00:00:00.000 local time.
 */
fun Date.startOfDay(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.setMin(Calendar.HOUR_OF_DAY)
    calendar.setMin(Calendar.MINUTE)
    calendar.setMin(Calendar.SECOND)
    calendar.setMin(Calendar.MILLISECOND)
    return calendar.time
}

/**
 * Sets DAY_OF_WEEK to its actual maximum, Calendar.SATURDAY, resolved within the week that
 * firstDayOfWeek defines; with the Sunday default that is the last day of the week.
 */
fun Date.endOfWeek(startOfWeek: Int = Calendar.SUNDAY): Date {
    val date = endOfDay()
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.firstDayOfWeek = startOfWeek
    calendar.setMax(Calendar.DAY_OF_WEEK)
    return calendar.time
}

/**
 * getActualMaximum gives this month's real length, for example 30 for a 30-day month.
 */
fun Date.endOfMonth(): Date {
    val date = endOfDay()
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.setMax(Calendar.DAY_OF_MONTH)
    return calendar.time
}

fun Date.endOfYear(): Date {
    val date = endOfDay()
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.setMax(Calendar.DAY_OF_YEAR)
    return calendar.time
}

/**
 * Sets the time to 23:59:59.999 local time.
 */
fun Date.endOfDay(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.setMax(Calendar.HOUR_OF_DAY)
    calendar.setMax(Calendar.MINUTE)
    calendar.setMax(Calendar.SECOND)
    calendar.setMax(Calendar.MILLISECOND)
    return calendar.time
}

// Uses the actual maximum so short months and non-leap years don't roll over
private fun Calendar.setMax(field: Int) = set(field, getActualMaximum(field))
/**
 * getMinimum is 0 for the time fields and 1 for DAY_OF_MONTH and DAY_OF_YEAR.
 */
private fun Calendar.setMin(field: Int) = set(field, getMinimum(field))

/**
 * Adding to Calendar.HOUR carries into the day and larger fields, so this shifts by whole elapsed
 * hours even though HOUR is the 12-hour field.
 */
fun Date.minusHours(count: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.HOUR, -count)
    return calendar.time!!
}

fun Date.plusHours(count: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.HOUR, count)
    return calendar.time!!
}

/**
 * Adding to DAY_OF_YEAR carries across year ends and keeps the local time of day.
 */
fun Date.plusDays(count: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.DAY_OF_YEAR, count)
    return calendar.time!!
}

fun Date.minusDays(count: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.DAY_OF_YEAR, -count)
    return calendar.time!!
}

fun Date.minusMinutes(count: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.MINUTE, -count)
    return calendar.time!!
}

fun Date.plusMinutes(count: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.MINUTE, count)
    return calendar.time!!
}

fun Date.minusSeconds(count: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.SECOND, -count)
    return calendar.time!!
}

fun Date.plusSeconds(count: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.SECOND, count)
    return calendar.time!!
}

/**
 * Compares year*12+month indices and ignores the day, so the last day of one month and the first
 * day of the next are 1 month apart; the result is never negative.
 */
fun Date.monthsBetween(other: Date): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    val otherCalendar = Calendar.getInstance()
    otherCalendar.time = other
    val month = calendar.time!!.whatYear * 12 + calendar.time!!.monthOfYear
    val otherMonth = otherCalendar.time!!.whatYear * 12 + otherCalendar.time!!.monthOfYear
    return Math.abs(otherMonth - month)
}

/**
 * Signed, this minus other, and each value is truncated to whole minutes before subtracting; for
 * example 10:00:59 against 10:01:00 gives -1 although they are one second apart.
 */
fun Date?.minutesBetween(other: Date?): Long {
    return if (this != null && other != null) {
        val calendar = Calendar.getInstance()
        calendar.time = this
        val otherCalendar = Calendar.getInstance()
        otherCalendar.time = other

        TimeUnit.MILLISECONDS.toMinutes(calendar.timeInMillis) - TimeUnit.MILLISECONDS.toMinutes(otherCalendar.timeInMillis)

    } else {
        0L
    }
}

/**
 * The absolute difference of whole seconds since the epoch, narrowed to Int.
 */
fun Date?.secondsBetween(other: Date?): Int {
    return if (this != null && other != null) {
        val calendar = Calendar.getInstance()
        calendar.time = this
        val otherCalendar = Calendar.getInstance()
        otherCalendar.time = other

        Math.abs(
            TimeUnit.MILLISECONDS.toSeconds(calendar.timeInMillis) - TimeUnit.MILLISECONDS.toSeconds(
                otherCalendar.timeInMillis
            )
        ).toInt()
    } else {
        0
    }
}

/**
 * Counts local calendar days and ignores the time of day; the result is never negative.
 */
fun Date?.daysBetween(other: Date?): Int {
    if (this == null || other == null) {
        return 0
    }
    var calendar = Calendar.getInstance()
    calendar.time = this
    var otherCalendar = Calendar.getInstance()
    otherCalendar.time = other
    return if (calendar.get(Calendar.YEAR) == otherCalendar.get(Calendar.YEAR))
        Math.abs(calendar.get(Calendar.DAY_OF_YEAR) - otherCalendar.get(Calendar.DAY_OF_YEAR))
    else {
        // Swaps so that calendar holds the later year, which keeps the loop below counting down.
        if (otherCalendar.get(Calendar.YEAR) > calendar.get(Calendar.YEAR)) {
            val temp = calendar
            calendar = otherCalendar
            otherCalendar = temp
        }
        // For example, day 2 of a year against day 365 of the preceding 365-day year gives 2, then
        // 2+365=367, then 367-365=2.
        var result = calendar.get(Calendar.DAY_OF_YEAR)
        while (calendar.get(Calendar.YEAR) > otherCalendar.get(Calendar.YEAR)) {
            calendar.add(Calendar.YEAR, -1)
            // Read after stepping back, so this adds the length of the earlier year.
            result += calendar.getActualMaximum(Calendar.DAY_OF_YEAR)
        }
        result - otherCalendar.get(Calendar.DAY_OF_YEAR)
    }
}

val Date.hourOfDay: Int
    get() {
        val calendar = Calendar.getInstance()
        calendar.time = this
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

val Date.minuteOfHour: Int
    get() {
        val calendar = Calendar.getInstance()
        calendar.time = this
        return calendar.get(Calendar.MINUTE)
    }

/**
 * Minutes since local midnight, 0 to 1439; for example, 13:45 gives 825.
 */
val Date.minutesOfDay: Int
    get() {
        return hourOfDay * 60 + minuteOfHour
    }

val Date.monthOfYear: Int
    get() {
        val calendar = Calendar.getInstance()
        calendar.time = this
        // Calendar.MONTH is zero-based, so this returns 1 to 12.
        return calendar.get(Calendar.MONTH) + 1
    }

val Date.whatYear: Int
    get() {
        val calendar = Calendar.getInstance()
        calendar.time = this
        return calendar.get(Calendar.YEAR)
    }

val Date.dayOfMonth: Int
    get() {
        val calendar = Calendar.getInstance()
        calendar.time = this
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

val Date.dayOfYear: Int
    get() {
        val calendar = Calendar.getInstance()
        calendar.time = this
        return calendar.get(Calendar.DAY_OF_YEAR)
    }

/**
 * 1 for days 1-7, 2 for days 8-14, and so on up to 5.
 */
val Date.dayOfWeekInMonth: Int
    get() {
        val calendar = Calendar.getInstance()
        calendar.time = this
        return calendar.get(Calendar.DAY_OF_WEEK_IN_MONTH)
    }

val Date.weeksInMonth: Int
    get() {
        val calendar = Calendar.getInstance()
        calendar.time = this
        // The span runs from the 1st to the last day of the same month.
        calendar.setMin(Calendar.DAY_OF_MONTH)
        val startOfMonthWeek = calendar.get(Calendar.WEEK_OF_MONTH)
        // From the 1st, one month ahead lands on the next 1st, and one day back gives this month's
        // last day.
        calendar.add(Calendar.MONTH, 1)
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val endOfMonthWeek = calendar.get(Calendar.WEEK_OF_MONTH)
        // WEEK_OF_MONTH follows the default locale's week rules; for example, with Sunday-first
        // weeks, a 31-day month starting on a Saturday spans weeks 1 to 6, giving 6.
        return endOfMonthWeek - startOfMonthWeek + 1
    }

val Date.dayOfWeek: Int
    get() {
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.SUNDAY
        calendar.time = this
        // DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so this gives 0 for Sunday through 6 for
        // Saturday, and firstDayOfWeek does not change it.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1
    }

val Date.dayOfMonthSuffix: String
    get() = when (dayOfMonth) {
        in 11..13 -> "th"
        else -> when (dayOfMonth % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

val Date.weekOfMonthSequence: String
    get() = when (dayOfWeekInMonth) {
        1 -> "first"
        2 -> "second"
        3 -> "third"
        4 -> "fourth"
        else -> "fifth"
    }

/**
 * Mutates and returns this same Calendar, stepping back at most six days because DAY_OF_WEEK
 * cycles through all seven values.
 */
fun Calendar.goBackToFirstFirstDayOfWeek(): Calendar {
    while (get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) {
        add(Calendar.DATE, -1)
    }
    return this
}

/**
 * Both strings use Date.format, so they share the default zone and Locale.US.
 */
fun Date.toDateAndTime(dateFormat: String = "MM/dd/yyyy", timeFormat: String = TWELVE_HOUR_TIME): DateAndTimeStrings =
    DateAndTimeStrings(
        date = format(dateFormat),
        time = format(timeFormat)
    )
