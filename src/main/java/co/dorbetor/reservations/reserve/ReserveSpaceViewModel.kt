/*
 * Builds one view-state flow for a reservation screen by combining two loading counters, a
 * submitted flag, occupancy results and snackbar errors. Screen actions go into a shared flow, and
 * a single collector started in init handles them by loading a week's occupancy, submitting a
 * request or clearing the current error. Each status of a submission moves the submitting counter;
 * success also broadcasts a profile refresh, changes the title and marks the request as submitted.
 */
package co.dorbetor.reservations.reserve

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.dorbetor.base.InvokeStatus
import co.dorbetor.base.eventbus.EventBus
import co.dorbetor.base.extensions.endOfWeek
import co.dorbetor.base.extensions.now
import co.dorbetor.base.extensions.plusDays
import co.dorbetor.base.extensions.startOfWeek
import co.dorbetor.base.extensions.toDate
import co.dorbetor.base.loader.ObservableLoadingCounter
import co.dorbetor.base.loader.awaitResult
import co.dorbetor.data.resultentities.OccupancyWithDate
import co.dorbetor.domain.interactors.GetOccupancyLevels
import co.dorbetor.domain.interactors.SubmitRequest
import co.dorbetor.reservations.R
import co.dorbetor.ui.compose.common.UiError
import co.dorbetor.ui.compose.components.calendar.data.CalendarDay
import co.dorbetor.ui.compose.components.calendar.data.inCalendar
import co.dorbetor.ui.compose.components.calendar.data.toLocalDate
import co.dorbetor.ui.compose.utils.SnackbarManager
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ReserveSpaceViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val snackbarManager: SnackbarManager,
  private val getOccupancyLevels: GetOccupancyLevels,
  private val submitRequest: SubmitRequest,
  private val eventBus: EventBus
) : ViewModel() {
  /**
   * The argument must be in the saved state, because the non-null assertion throws while the
   * ViewModel is being built if it is absent.
   */
  private val locationName: String = savedStateHandle.get<String>("location_name")!!
  private val submitted = MutableStateFlow(false)
  private val loader = ObservableLoadingCounter()
  private val submitting = ObservableLoadingCounter()
  /**
   * This flow has no replay and no buffer, so an action emitted while no collector is subscribed
   * is dropped.
   */
  private val pendingActions = MutableSharedFlow<ReserveSpaceAction>()
  private val _uiEffect = MutableSharedFlow<UiEffect>()
  val uiEffects = _uiEffect
  /**
   * combine emits nothing until every source has emitted at least once, so no state appears before
   * the occupancy observation and the error stream each produce a value.
   */
  val state: Flow<ReserveSpaceViewState> =
    combine(
      loader.observable,
      submitting.observable,
      submitted,
      getOccupancyLevels.observe().awaitResult<List<OccupancyWithDate>>(loader),
      snackbarManager.errors
    ) { loading, loadingSubmit, isSubmitted, occupancyLevels, error ->
      ReserveSpaceViewState(
        loading = loading,
        firstDayOfWeek = FirstDayOfWeek,
        usage = occupancyLevels,
        error = error,
        requestInFlight = loadingSubmit,
        requestSubmitted = isSubmitted
      )
    }

  init {
    viewModelScope.launch {
      pendingActions.collect {
        when (it) {
          is ReserveSpaceAction.WeekChanged -> {
            loadOccupancyForWeek(it.week)
          }

          is ReserveSpaceAction.SubmitRequest -> {
            submitRequest(it.date, it.notes)
          }

          // Removing the error reaches the screen through snackbarManager.errors in the combined
          // state.
          ReserveSpaceAction.ClearError -> snackbarManager.removeCurrentError()

          // Exit is handled by the screen and never submitted here.
          ReserveSpaceAction.Exit -> Unit
        }
      }
    }

    viewModelScope.launch {
      // The first load uses the week that contains today.
      loadOccupancyForWeek(CalendarDay.create(now))
    }

    viewModelScope.launch {
      _uiEffect.emit(UiEffect.SetTitle(locationName))
    }
  }

  fun submitAction(action: ReserveSpaceAction) {
    viewModelScope.launch {
      pendingActions.emit(action)
    }
  }

  /**
   * If the week starts on Monday, selecting a Wednesday asks for Monday through the day after the
   * week's last day. The result of this call is not read here, because occupancy values reach the
   * screen through getOccupancyLevels.observe() in state.
   */
  private fun loadOccupancyForWeek(selectedDay: CalendarDay) {
    val selectedDate = selectedDay.toLocalDate().toDate()
    getOccupancyLevels(
      GetOccupancyLevels.Params(
        start = selectedDate.startOfWeek(FirstDayOfWeek.inCalendar()),
        end = selectedDate.endOfWeek(FirstDayOfWeek.inCalendar()).plusDays(1)
      )
    )
  }

  private fun submitRequest(date: Date, notes: String) {
    viewModelScope.launch {
      watchSubmit(
        submitRequest(SubmitRequest.Params(date, notes))
      )
    }
  }

  private fun watchSubmit(statuses: Flow<InvokeStatus>) =
    viewModelScope.launch {
      statuses.collectSubmitStatus()
    }

  /**
   * Every InvokeStarted adds a loader, and success or error removes one, so requestInFlight clears
   * after each finished submission. On success, the loader is removed before the title effect and
   * the submitted flag are set.
   */
  private suspend fun Flow<InvokeStatus>.collectSubmitStatus() {
    collect { status ->
      when (status) {
        InvokeStatus.InvokeStarted -> {
          submitting.addLoader()
        }

        InvokeStatus.InvokeSuccess -> {
          submitting.removeLoader()
          eventBus.broadcastProfileNeedsRefresh()
          _uiEffect.emit(UiEffect.SetTitleRes(R.string.complete_exlamatory))
          submitted.value = true
        }

        is InvokeStatus.InvokeError -> {
          // The error is queued before the loader is removed.
          snackbarManager.addError(UiError(status.throwable))
          submitting.removeLoader()
        }
      }
    }
  }
}
