/*
 * Removes a date from the shared selections by copying the map, dropping that key and assigning
 * the new map; an absent date leaves the contents unchanged.
 */
package co.dorbetor.ui.workintents.create

import androidx.compose.runtime.MutableState
import co.dorbetor.data.resultentities.IntentDisplay
import java.util.Date

class WorkIntentCreateDateRemoved(
    private val selections: MutableState<Map<Date, IntentDisplay>>
) : (Date) -> Unit {
    override fun invoke(it: Date) {
        val updated = selections.value.toMutableMap()
        updated.remove(it)
        selections.value = updated.toMap()
    }
}
