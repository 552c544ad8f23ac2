/*
 * Loads the organizations that have work intents enabled and either shows them for selection or,
 * when exactly one exists, navigates straight to its board. Loading starts when a NavController is
 * first set, and can be repeated through a Refresh action. UI actions are sent to a shared flow
 * and handled by a collector started in init. The loading counter, the organization list and the
 * snackbar errors are combined into a single view state.
 */
package co.dorbetor.ui.workintents.employer

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.navOptions

import co.dorbetor.base.loader.ObservableLoadingCounter
import co.dorbetor.data.mappers.EmployerToNameAndUid
import co.dorbetor.data.resultentities.NameAndUid
import co.dorbetor.domain.interactors.GetOrganizations
import co.dorbetor.ui.compose.common.UiError
import co.dorbetor.ui.compose.utils.SnackbarManager
import co.dorbetor.ui.workintents.R

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class EmployerSelectViewModel
@Inject
constructor(
  stateHandle: SavedStateHandle,
  private val getOrganizations: GetOrganizations<NameAndUid>,
  private val mapper: EmployerToNameAndUid,
    private val snackbarManager: SnackbarManager,
) : ViewModel() {
  // The latest controller is kept; setting the first one triggers the initial query
  var navController: NavController? = null
    set(value) {
      // The check runs before the assignment, so only a change from null re-queries; clearing to
      // null and setting again loads once more.
      val isFirst = field == null
      field = value
      if (isFirst) {
        queryLocations()
      }
    }

  private val loader = ObservableLoadingCounter()

  private val organizations = MutableStateFlow<List<NameAndUid>>(emptyList())

  // This flow has no replay or buffer, so emit suspends until the init collector takes the action.
  private val pendingActions = MutableSharedFlow<LocationSelectAction>()

  // combine emits only after all three sources have produced a value.
  val state: Flow<EmployerSelectViewState> =
      combine(
          loader.observable,
          organizations,
          snackbarManager.errors,
      ) { isLoading, orgs, errors ->
        EmployerSelectViewState(
            refreshing = isLoading,
            organizations = orgs,
            error = errors,
        )
      }

  init {
    // Handle actions submitted from the UI
    viewModelScope.launch {
      pendingActions.collect {
        when (it) {
          LocationSelectAction.ClearError -> snackbarManager.removeCurrentError()
          LocationSelectAction.Refresh -> queryLocations()
        }
      }
    }
  }

  private fun queryLocations() {
    viewModelScope.launch {
      val job =
          launch {
            // Paired with removeLoader in invokeOnCompletion, so the counter drops after success,
            // error or cancellation.
            loader.addLoader()
            try {
              val data =
                  getOrganizations.doWork(
                      GetOrganizations.Params({ it.workIntentsEnabled }, mapper),
                  )
              // With one result, the list is left unchanged and navigation happens. With zero or
              // several results, the list is replaced.
              if (data.size == 1) {
                // If we only have one organization, select it automatically and go to the board
                val organization = data.first()
                navController?.navigate(
                    R.id.action_goto_view_board,
                    bundleOf(
                        "organization_uid" to organization.uid,
                        "viewer_uid" to organization.data["viewer_uid"],
                        "person_type" to organization.data["person_type"]),
                    navOptions { popUpTo(R.id.home) })
              } else {
                organizations.value = data
              }
            } catch (ex: CancellationException) {
              // Rethrown so that cancellation is not reported as a UI error.
              throw ex
            } catch (ex: Exception) {
              snackbarManager.addError(UiError(ex))
            }
          }

      job.invokeOnCompletion { loader.removeLoader() }
      job.join()
    }
  }

  fun submitAction(action: LocationSelectAction) {
    // Launched so callers never suspend while emit waits for the collector.
    viewModelScope.launch { pendingActions.emit(action) }
  }
}
