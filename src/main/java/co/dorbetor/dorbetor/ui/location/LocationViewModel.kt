/*
 * Fetches locations through getLocations and publishes them as LocationListResult.Data on a shared
 * flow that the fragment collects. Each location is wrapped with the permission flag passed to
 * query.
 */
package co.dorbetor.dorbetor.ui.location

import androidx.lifecycle.ViewModel
import co.dorbetor.data.entities.Location
import co.dorbetor.profile.usecases.GetGeofenceLocations
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class LocationViewModel @Inject constructor(
    private val getLocations: GetGeofenceLocations
) : ViewModel() {

    /**
     * The flow has no replay. Its one extra buffer slot lets tryEmit succeed while a collector is
     * still handling the previous result.
     */
    private val channel = MutableSharedFlow<LocationListResult>(extraBufferCapacity = 1)

    val locations: Flow<LocationListResult> = channel

    fun query(locationPermissionEnabled: Boolean) {
        val locations = getLocations()
        // tryEmit never suspends; a result that cannot be buffered is dropped.
        channel.tryEmit(LocationListResult.Data(locations.withLocationPermission(locationPermissionEnabled)))
    }

    /**
     * For example, three locations with enabled false give three LocationItems, all marked
     * disabled.
     */
    private fun List<Location>.withLocationPermission(enabled: Boolean): List<LocationItem> {
        return map { LocationItem(enabled, it) }
    }

    companion object {
        @Suppress("FunctionName")
        internal fun create(
            getLocations: GetGeofenceLocations
        ): LocationViewModel = LocationViewModel(getLocations)
    }
}
