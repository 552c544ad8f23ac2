/*
 * Handles a date being added to the selection. It copies the shared selections map and builds an
 * intent entry for that date from the current status and location states. It then writes a new map
 * back so that Compose sees a changed value.
 */
package co.dorbetor.ui.workintents.create

import androidx.compose.runtime.MutableState
import co.dorbetor.base.extensions.toLocalDate
import co.dorbetor.data.resultentities.IntentDisplay
import co.dorbetor.data.resultentities.IntentStatusItem
import co.dorbetor.data.resultentities.LocationItem
import java.util.Date

class WorkIntentCreateDateAdded(
    private val selections: MutableState<Map<Date, IntentDisplay>>,
    private val status: MutableState<IntentStatusItem?>,
    private val selectedLocation: MutableState<LocationItem?>
) : (Date) -> Unit {
    override fun invoke(it: Date) {
        val updated = selections.value.toMutableMap()
        val date = it.toLocalDate()
        // With no status chosen, the name and uid become empty strings and the category becomes
        // null; with no location chosen, the location uid is null.
        val workIntent = IntentDisplay("", "", "", "", "", status.value?.name ?: "", status.value?.uid ?: "", status.value?.category, date, selectedLocation.value?.locationUid)
        // Adding a date that is already present replaces its earlier entry.
        updated[it] = workIntent
        selections.value = updated.toMap()
    }
}
