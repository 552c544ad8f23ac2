package co.dorbetor.data.extensions

import co.dorbetor.base.extensions.now
import co.dorbetor.data.entities.badges.BadgeReservation
import co.dorbetor.data.entities.intents.WorkIntent
import co.dorbetor.data.entities.reporting.cases.CaseInstruction
import co.dorbetor.data.entities.reservations.OnSiteReservation
import co.dorbetor.data.entities.tests.TestResult

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Having any due date counts as due, whatever that date is.
 */
fun CaseInstruction.isDue(): Boolean {
    return this.dueDate !== null
}

fun CaseInstruction.getWasSeen(): Boolean {
    return this.seenAt !== null
}

fun CaseInstruction.isCompleted(): Boolean {
    return this.completedAt !== null
}

fun OnSiteReservation.getReservedOn(): Date? {
    // Parses to midnight in the device time zone; unparsable text throws ParseException.
    val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return formatter.parse(this.reservedFor)
}

fun BadgeReservation.getReservedOn(): Date? {
    val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return formatter.parse(this.reservedFor)
}

/**
 * At exactly validUntil the result is not yet expired.
 */
fun TestResult.isExpired(): Boolean {
    return now.after(this.validUntil)
}

fun WorkIntent.getDate(): Date? {
    val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return formatter.parse(day)
}
