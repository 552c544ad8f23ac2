/*
 * Decides whether results have passed their validity end and drops those that have.
 */
package co.dorbetor.data.extensions

import co.dorbetor.base.extensions.dateTime
import co.dorbetor.base.extensions.now
import co.dorbetor.base.extensions.toISO8601
import co.dorbetor.data.entities.Result

fun List<Result>.removeExpiredResults(): List<Result> {
    return this.filterNot { it.isExpired() }
}

fun Result.isExpired(): Boolean {
    val now = now.toISO8601().dateTime
    // A result without validTo never expires.
    val validTo = this.code.validTo ?: return false
    // A validTo equal to now counts as expired, not only one before it.
    if (!validTo.after(now)) {
        return true
    }

    return false
}
