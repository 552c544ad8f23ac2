package data.tracking.cases

import co.dorbetor.base.extensions.toISO8601

import java.util.Date

internal data class StoredInstruction(val uid: String, val storedDate: Date?) {
    /**
     * A null date is written as the text "null" after the dashes.
     */
    override fun toString(): String {
        // we'll use a double dash as a storage delimiter
        return "$uid--${storedDate?.toISO8601()}"
    }
}
