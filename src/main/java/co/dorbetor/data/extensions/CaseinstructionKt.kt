/*
 * Turns a case instruction's timestamps into an update, sending empty strings for missing ones.
 */
package co.dorbetor.data.extensions

import co.dorbetor.base.extensions.toISO8601
import co.dorbetor.data.entities.reporting.cases.CaseInstruction
import co.dorbetor.data.entities.reporting.cases.CaseUpdate

/**
 * A null seenAt or completedAt becomes an empty string.
 */
fun CaseInstruction.update(): CaseUpdate {
    return CaseUpdate(
        this.seenAt?.toISO8601() ?: "",
        this.completedAt?.toISO8601() ?: ""
    )
}
