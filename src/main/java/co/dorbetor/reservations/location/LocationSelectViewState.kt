/*
 * One immutable snapshot of the location screen, with a loading flag, locations grouped by key and
 * an optional error.
 */
package co.dorbetor.reservations.location

import androidx.compose.runtime.Stable

import co.dorbetor.data.resultentities.LocationItem
import co.dorbetor.ui.compose.common.UiError

@Stable
data class LocationSelectViewState(
    val refreshing: Boolean,
    val locations: Map<String, List<LocationItem>>,
    val error: UiError?
) {
    companion object{
        val Empty = LocationSelectViewState(false, emptyMap(), null)
    }
}
