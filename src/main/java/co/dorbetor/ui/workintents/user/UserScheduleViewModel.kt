/*
 * Loads a person's work intents one month at a time and exposes them as a single view-state flow,
 * together with a loading flag and the current snackbar error. Callers send UserScheduleAction
 * values through submitAction, and a collector started in init turns each ChangeMonth into a
 * fetch. Each fetch merges its results into personalIntents instead of replacing them. The loading
 * counter goes up before each fetch and down when that fetch's coroutine ends, so overlapping
 * fetches keep the loading flag on until all of them finish.
 */
package co.dorbetor.ui.workintents.user

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.dorbetor.base.extensions.endOfMonth
import co.dorbetor.base.extensions.startOfMonth
import co.dorbetor.base.extensions.toDate
import co.dorbetor.base.loader.ObservableLoadingCounter
import co.dorbetor.data.resultentities.IntentDisplay
import co.dorbetor.domain.interactors.FetchWorkIntentsForPerson
import co.dorbetor.ui.compose.common.UiError
import co.dorbetor.ui.compose.utils.SnackbarManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

class UserScheduleViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    private val fetchWorkIntents: FetchWorkIntentsForPerson,
    private val snackbarManager: SnackbarManager,
) : ViewModel() {

    /**
     * Both saved-state arguments must be present, because a missing key makes construction throw
     * at the non-null assertion.
     */
    private val personUid: String = stateHandle.get<String>("person_uid")!!
    private val personType: String = stateHandle.get<String>("person_type")!!

    private val loader = ObservableLoadingCounter()
    private val personalIntents = MutableStateFlow<List<IntentDisplay>>(emptyList())
    private val pendingActions = MutableSharedFlow<UserScheduleAction>()

    /**
     * combine builds a new state whenever any source changes, but only after each source has
     * emitted at least once.
     */
    val state: Flow<UserScheduleViewState> = combine(
        loader.observable,
        personalIntents,
        snackbarManager.errors
    ) { loading, list, error ->
        UserScheduleViewState(loading, list, error)
    }

    init {
        viewModelScope.launch {
            // Actions are handled one at a time, but each ChangeMonth only launches a separate
            // fetch, so loads for several months can run at once.
            pendingActions.collect { action ->
                when (action) {
                    is UserScheduleAction.ChangeMonth -> loadCurrentIntentsForMonth(action.date)
                }
            }
        }
    }

    internal fun loadCurrentIntentsForMonth(month: LocalDate) {
        viewModelScope.launch {
            loader.addLoader()

            runCatching {
                fetchWorkIntents.doWork(
                    FetchWorkIntentsForPerson.Params(
                        personUid,
                        personType,
                        month.toDate().startOfMonth(),
                        month.toDate().endOfMonth()
                    )
                )
            }.onSuccess { list ->
                // We append the additional results, keeping the first entry per day.
                // Assigning "as-is" would drop already fetched data.
                personalIntents.value = (personalIntents.value + list).distinctBy { it.day }
            }.onFailure {
                snackbarManager.addError(UiError(it))
            }
        }.invokeOnCompletion {
            // This is registered on the launched job, so it also runs after cancellation and keeps
            // each addLoader matched by one removeLoader.
            loader.removeLoader()
        }
    }

    fun submitAction(action: UserScheduleAction) {
        viewModelScope.launch {
            pendingActions.emit(action)
        }
    }
}
