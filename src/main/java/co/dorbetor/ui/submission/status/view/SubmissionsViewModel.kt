/*
 * The view model merges the loading counter, the last fetched submissions and the snackbar
 * manager's errors into one SubmissionsViewState flow. refreshItems fetches on viewModelScope and
 * adds a loader before the call, so loading reads true while the fetch runs. On failure the error
 * goes to the snackbar manager. On success the stored list is replaced.
 */
package co.dorbetor.ui.submission.status.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.dorbetor.base.loader.ObservableLoadingCounter
import co.dorbetor.data.resultentities.SubmissionItem
import co.dorbetor.domain.interactors.GetSubmissions
import co.dorbetor.ui.compose.common.UiError
import co.dorbetor.ui.compose.utils.SnackbarManager

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SubmissionsViewModel @Inject constructor(
  stateHandle: SavedStateHandle,
  private val getSubmissions: GetSubmissions,
  private val snackbarManager: SnackbarManager,
): ViewModel() {
  private val loader = ObservableLoadingCounter()
  /**
   * The list starts empty, so the combined state has items before the first refresh finishes.
   */
  private val submissions = MutableStateFlow(emptyList<SubmissionItem>())

  /**
   * combine emits nothing until all three sources have emitted once, then re-emits on any change.
   */
  val state: Flow<SubmissionsViewState> = combine(
    loader.observable,
    submissions,
    snackbarManager.errors
  ) { loading, items, error ->
    SubmissionsViewState(
      loading = loading,
      items = items,
      error = error
    )
  }

  fun refreshItems() {
    // Wrap in a runCatching block to make sure that any failure doesn't
    // crash the app
    viewModelScope.launch {
      loader.addLoader()
      runCatching { getSubmissions.doWork(Unit) }.onFailure {
        // The loader is removed in both branches to keep the counter balanced.
        loader.removeLoader()
        snackbarManager.addError(UiError(it))
      }.onSuccess {
        loader.removeLoader()
        submissions.value = it
      }
    }
  }
}
