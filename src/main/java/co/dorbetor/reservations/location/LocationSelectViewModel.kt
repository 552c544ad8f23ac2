/*
 * Drives the location-selection screen: assigning a navigation controller starts the first load,
 * and later loads come from Refresh actions. The exposed state merges the loading counter, the
 * loaded groups and the snackbar error stream into one view state. UI actions pass through a
 * shared flow that is collected for the ViewModel's lifetime.
 */
package co.dorbetor.reservations.location

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.navOptions

import co.dorbetor.base.loader.ObservableLoadingCounter
import co.dorbetor.data.resultentities.LocationItem
import co.dorbetor.domain.interactors.LoadLocations
import co.dorbetor.reservations.R
import co.dorbetor.ui.compose.common.UiError
import co.dorbetor.ui.compose.utils.SnackbarManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class LocationSelectViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    private val loadLocations: LoadLocations,
    private val snackbarManager: SnackbarManager
) : ViewModel() {

    // The latest controller is kept; setting the first one starts loading the locations
    var navController: NavController? = null
        set(value) {
            // A load starts whenever the old value was null, even when null is assigned or a
            // controller is set again after a reset to null.
            val isFirst = field == null
            field = value
            if (isFirst) {
                queryLocations()
            }
        }

    private val loader = ObservableLoadingCounter()
    /**
     * Keeps its previous value when a load navigates away or fails.
     */
    private val locationGroups = MutableStateFlow<Map<String, List<LocationItem>>>(emptyMap())
    private val pendingActions = MutableSharedFlow<LocationSelectAction>()

    /**
     * combine emits nothing until all three sources have emitted once, then re-emits on any
     * change.
     */
    val state: Flow<LocationSelectViewState> =
        combine(
            loader.observable,
            locationGroups,
            snackbarManager.errors
        ) { refreshing, locations, error ->
            LocationSelectViewState(refreshing, locations, error)
        }

    init {
        viewModelScope.launch {
            pendingActions.collect { action ->
                when(action) {
                    LocationSelectAction.ClearError -> snackbarManager.removeCurrentError()
                    // queryLocations only launches a coroutine, so several Refreshes can load in
                    // parallel, each counted by the loader.
                    LocationSelectAction.Refresh -> queryLocations()
                }
            }
        }
    }

    private fun queryLocations() {
        viewModelScope.launch {
            // The counter is raised inside the child job and lowered by its completion handler,
            // which also runs on cancellation and on the early return after navigating.
            val job = launch {
                loader.addLoader()
                try {
                    val locations = loadLocations.doWork(LoadLocations.Params)
                    // With a single location there is nothing to choose, so go straight to reserving a space
                    if (locations.size == 1) {
                        val firstLocationGroup = locations.entries.first().value
                        // For example, one key holding one item navigates with that item's ids and
                        // name and pops back to home, while one key with two items falls through
                        // and is shown.
                        if (firstLocationGroup.size == 1) {
                            navController?.navigate(
                                R.id.action_goto_reserve_space, bundleOf(
                                    Pair("location_uid", firstLocationGroup.first().locationUid),
                                    Pair("location_name", firstLocationGroup.first().locationName),
                                    Pair("organization_uid", firstLocationGroup.first().orgUid)
                                ), navOptions { popUpTo(R.id.home) }
                            )
                            return@launch
                        }
                    }
                    locationGroups.value = locations
                } catch (e: CancellationException) {
                    // Rethrown so that scope cancellation is not reported as a snackbar error.
                    throw e
                } catch (e: Exception) {
                    snackbarManager.addError(UiError(e))
                }
            }
            job.invokeOnCompletion { loader.removeLoader() }
            job.join()
        }
    }

    fun submitAction(action: LocationSelectAction) {
        // Emitting from a new coroutine keeps the caller from suspending while the collector is
        // busy.
        viewModelScope.launch {
            pendingActions.emit(action)
        }
    }

}
