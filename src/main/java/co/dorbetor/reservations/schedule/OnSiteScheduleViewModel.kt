/*
 * Builds the state for the on-site schedule screen by combining the loader's loading flag with the
 * reservation list from ObserveReservations.observe(), passed through awaitResult with that same
 * loader. UI actions come in through submitAction and go into a shared flow. The collector started
 * in init reacts to these actions by calling loadReservationsForMonth, which invokes the
 * interactor. A first load starts as soon as the view model is created.
 */
package co.dorbetor.reservations.schedule

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.dorbetor.base.loader.ObservableLoadingCounter
import co.dorbetor.base.loader.awaitResult
import co.dorbetor.data.resultentities.ReservationWithDate
import co.dorbetor.domain.interactors.ObserveReservations
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class OnSiteScheduleViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val observeReservations: ObserveReservations,
) : ViewModel() {
    private val loader = ObservableLoadingCounter()
    /**
     * This flow keeps no replay and no buffer, so emit waits until the init collector takes the
     * action.
     */
    private val pendingActions = MutableSharedFlow<OnSiteScheduleAction>()

    /**
     * combine emits nothing until both sources have emitted once, then emits a fresh state on each
     * new value from either.
     */
    val state: Flow<OnSiteScheduleViewState> = combine(
        loader.observable,
        observeReservations.observe().awaitResult(loader),
    ) { loading: Boolean,
        reservations: List<ReservationWithDate> ->
        OnSiteScheduleViewState(
            loading = loading,
            reservations = reservations,
        )
    }

    init {
        viewModelScope.launch {
            pendingActions.collect { action ->
                when (action) {
                    // RequestDate has no effect here.
                    OnSiteScheduleAction.RequestDate -> {
                    }
                    is OnSiteScheduleAction.OnMonthChanged -> {
                        // The action's contents are ignored, and it loads with refresh false, like
                        // the startup load.
                        loadReservationsForMonth()
                    }
                    OnSiteScheduleAction.Refresh -> {
                        loadReservationsForMonth(refresh = true)
                    }
                }
            }
        }

        viewModelScope.launch {
            loadReservationsForMonth()
        }
    }

    fun submitAction(action: OnSiteScheduleAction) {
        // Launching the emit keeps callers from suspending on it.
        viewModelScope.launch {
            pendingActions.emit(action)
        }
    }

    @VisibleForTesting
    internal fun loadReservationsForMonth(refresh: Boolean = false) {
        observeReservations(ObserveReservations.Params(refresh))
    }
}
