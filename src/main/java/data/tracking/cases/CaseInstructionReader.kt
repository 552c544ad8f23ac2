/*
 * Keeps the uids of seen case instructions, with a date for each, as a string set under one key in
 * a preferences DataStore. Writes encode each instruction through store() and toString(). Reads
 * decode every entry with toStoredInstruction and match on uid. reset clears the store and can be
 * launched on the IO scope at construction.
 */
package data.tracking.cases

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import co.dorbetor.base.extensions.dateTime
import co.dorbetor.base.extensions.now
import co.dorbetor.data.entities.reporting.cases.CaseInstruction
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CaseInstructionReader(
    private val context: Context,
    private val resetOnInit: Boolean = false
) : CaseInstructionTracking, CoroutineScope by CoroutineScope(Dispatchers.IO) {

    /**
     * The reset is launched on the IO scope once the delegate has been created, so construction does not
     * wait for it to finish.
     */
    private val Context.dataStore by preferencesDataStore("case-instructions")

    internal val prefKey = stringSetPreferencesKey("pref_seen_ids")

    init {
        if (resetOnInit) {
            launch { reset() }
        }
    }

    override suspend fun markInstructionSeen(vararg instruction: CaseInstruction) {
        context.dataStore.edit { preferences ->
            val newIDs = instruction.map { it.store() }
            val currentStored = preferences[prefKey] ?: emptySet()

            // The set drops only identical strings, so the same uid with a different date stays as
            // a separate entry.
            preferences[prefKey] = (currentStored.toList() + newIDs.map { it.toString() }).toSet()
        }
    }

    override suspend fun hasInstructionBeenSeen(instruction: CaseInstruction): Boolean {
        // A missing key yields null, so the result is false.
        return context.dataStore.data
            .map { it[prefKey] }
            .first()
            ?.map(String::toStoredInstruction)
            ?.find { it.uid == instruction.uid } != null
    }

    /**
     * If several entries share the uid, the first in the set's iteration order supplies the date.
     */
    override suspend fun whenWasInstructionSeen(instruction: CaseInstruction): Date? {
        return context.dataStore.data
            .map { it[prefKey] }
            .first()
            ?.map(String::toStoredInstruction)
            ?.find { it.uid == instruction.uid }
            ?.storedDate
    }

    override suspend fun reset() {
        // Clears every key in this DataStore, not only prefKey.
        context.dataStore.edit { it.clear() }
    }

}

internal fun CaseInstruction.store(): StoredInstruction {
    // A null seenAt is stored as the current time.
    return StoredInstruction(uid = this.uid, storedDate = this.seenAt ?: now)
}

internal fun String.toStoredInstruction(): StoredInstruction {
    // we'll use a double dash as a storage delimiter
    val components = this.split("--").take(2)
    val uid = components[0]
    // Each entry must contain the double dash, because index 1 is read without a check.
    val date = components[1].dateTime
    return StoredInstruction(uid, date)
}
