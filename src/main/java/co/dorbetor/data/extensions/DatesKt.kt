/*
 * Reads date state from domain objects: instruction flags from null checks, and calendar days
 * parsed from "yyyy-MM-dd" strings with the device locale.
 */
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
 * Due, seen and completed each just mean the matching field is non-null.
 */
fun CaseInstruction.isDue(): Boolean {
    return this.dueDate !== null
}

val CaseInstruction.wasSeen: Boolean
    get() = this.seenAt !== null

fun CaseInstruction.isCompleted(): Boolean {
    return this.completedAt !== null
}

val OnSiteReservation.reservedOn: Date?
    get() {
        // parse throws ParseException on unreadable text and is lenient by default, so
        // "2021-02-30" becomes 2 March; the result is midnight in the default time zone.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return formatter.parse(this.reservedFor)
    }

val BadgeReservation.reservedOn: Date?
    get() {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return formatter.parse(this.reservedFor)
    }

fun TestResult.isExpired(): Boolean {
    // Strictly after, so a result is still valid at exactly validUntil.
    return now.after(this.validUntil)
}

val WorkIntent.date: Date?
    get() {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return formatter.parse(day)
    }
