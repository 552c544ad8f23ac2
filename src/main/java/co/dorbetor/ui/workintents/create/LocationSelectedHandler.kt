/*
 * Callback for a chosen location. It hides the location list at once, then stores the new location
 * (possibly null) in the shared selection state on the given coroutine scope.
 */
package co.dorbetor.ui.workintents.create

import androidx.compose.runtime.MutableState
import co.dorbetor.data.resultentities.LocationItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LocationSelectedHandler(
    private val scope: CoroutineScope,
    private val showLocationsState: MutableState<Boolean>,
    private val selectedLocationState: MutableState<LocationItem?>
) : (LocationItem?) -> Unit {

    override operator fun invoke(newLocation: LocationItem?) {
        showLocationsState.value = false
        scope.launch {
            // The 300 ms pause puts the selection change after the list has been hidden.
            delay(300L)
            selectedLocationState.value = newLocation
        }
    }
}
