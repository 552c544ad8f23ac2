package data.tracking.cases

import co.dorbetor.base.extensions.dateTime
import co.dorbetor.base.extensions.now
import co.dorbetor.data.entities.reporting.cases.CaseInstruction

/**
 * An instruction with no seenAt is stored with the current time as its date.
 */
internal fun CaseInstruction.store(): StoredInstruction {
    return StoredInstruction(uid = this.uid, storedDate = this.seenAt ?: now)
}

internal fun String.toStoredInstruction(): StoredInstruction {
    // we'll use a double dash as a storage delimiter
    val components = this.split("--").take(2)
    val uid = components[0]
    // Throws IndexOutOfBoundsException when the string contains no double dash.
    val date = components[1].dateTime
    return StoredInstruction(uid, date)
}
