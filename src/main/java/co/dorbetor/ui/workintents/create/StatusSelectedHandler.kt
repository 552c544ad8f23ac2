/*
 * Callback for a chosen intent status. It hides the status options at once, then after 300 ms
 * stores the status and may fill in the location.
 */
package co.dorbetor.ui.workintents.create

import androidx.compose.runtime.MutableState
import co.dorbetor.data.resultentities.IntentStatusItem
import co.dorbetor.data.resultentities.LocationItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class StatusSelectedHandler(
    private val scope: CoroutineScope,
    private val showStatusOptionsState: MutableState<Boolean>,
    private val locations: List<LocationItem>,
    private val statusState: MutableState<IntentStatusItem?>,
    private val selectedLocationState: MutableState<LocationItem?>
) : (IntentStatusItem?) -> Unit {

    override operator fun invoke(newStatus: IntentStatusItem?) {
        showStatusOptionsState.value = false
        scope.launch {
            delay(300L)
            statusState.value = newStatus
            if (null != newStatus) {
                // When the status needs a location and exactly one location exists, that location
                // is selected automatically. With zero or several locations, or a null status, the
                // current selection is left unchanged.
                if (newStatus.requiresLocation && locations.size == 1) {
                    selectedLocationState.value = locations.first()
                }
            }
        }
    }
}
