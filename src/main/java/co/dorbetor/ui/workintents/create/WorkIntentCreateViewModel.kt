/*
 * Backs the screen for creating work intents: it loads the form's status and location lists, loads
 * the person's intents for a calendar month, and submits new requests. The UI sends actions
 * through submitAction into a shared flow, which a collector started in init sends to createIntent
 * or loadCurrentIntentsForMonth. Three loading counters, the three data flows and the snackbar
 * errors are combined into one view state. After a successful create, a toast effect is emitted
 * and the screen navigates up, so navController must be set before that happens.
 */
package co.dorbetor.ui.workintents.create

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import co.dorbetor.base.extensions.combine
import co.dorbetor.base.extensions.endOfMonth
import co.dorbetor.base.extensions.startOfMonth
import co.dorbetor.base.extensions.toDate
import co.dorbetor.base.loader.ObservableLoadingCounter
import co.dorbetor.data.resultentities.IntentDisplay
import co.dorbetor.data.resultentities.IntentStatusItem
import co.dorbetor.data.resultentities.LocationItem
import co.dorbetor.domain.interactors.CreateWorkRequests
import co.dorbetor.domain.interactors.FetchWorkIntentsForPerson
import co.dorbetor.domain.interactors.GetIntentStatuses
import co.dorbetor.domain.interactors.GetWorkIntentLocations
import co.dorbetor.ui.compose.common.UiError
import co.dorbetor.ui.compose.utils.SnackbarManager
import co.dorbetor.ui.workintents.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

class WorkIntentCreateViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    internal val snackbarManager: SnackbarManager,
    internal val getLocations: GetWorkIntentLocations,
    internal val getIntentStatuses: GetIntentStatuses,
    private val createWorkRequests: CreateWorkRequests,
    private val fetchWorkIntents: FetchWorkIntentsForPerson
) : ViewModel() {

    /**
     * Both navigation arguments are required; if either is missing, the `!!` throws and the view
     * model cannot be built.
     */
    internal val personUid: String = stateHandle["person_uid"]!!
    private val personType: String = stateHandle["person_type"]!!

    /**
     * Used only after a successful create; if it was never assigned, navigateUp throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    /**
     * Each counter tracks its own area (form data, submission, calendar), so the view state can
     * show a separate progress flag for each.
     */
    private val loader = ObservableLoadingCounter()
    private val submissionLoader = ObservableLoadingCounter()
    private val calendarLoader = ObservableLoadingCounter()

    private val personalIntents = MutableStateFlow<List<IntentDisplay>>(emptyList())
    internal val locations = MutableStateFlow<List<LocationItem>>(emptyList())
    internal val localities = MutableStateFlow<List<IntentStatusItem>>(emptyList())

    /**
     * There is no replay, so actions emitted while nothing collects are lost; the collector in
     * init stays subscribed for the life of viewModelScope.
     */
    private val pendingActions = MutableSharedFlow<WorkIntentCreateAction>()
    internal val pendingEffects = MutableSharedFlow<UiEffect>()

    /**
     * The project's combine emits once every source has a value; the view state takes localities
     * before locations, the reverse of the source order.
     */
    val state: Flow<WorkIntentCreateViewState> = combine(
        loader.observable,
        submissionLoader.observable,
        calendarLoader.observable,
        personalIntents,
        locations,
        localities,
        snackbarManager.errors
    ) {
            showLoader,
            submissionLoader,
            loadingCalendar,
            personalIntents,
            locations,
            localities,
            errors ->

        WorkIntentCreateViewState(
            showLoader,
            submissionLoader,
            loadingCalendar,
            personalIntents,
            localities,
            locations,
            errors
        )
    }

    init {
        loadFormData()

        loadCurrentIntentsForMonth(LocalDate.now())

        viewModelScope.launch {
            // Actions are handled one at a time, but each handler only launches a coroutine, so a
            // slow request does not hold up the actions after it.
            pendingActions.collect { action ->
                when (action) {
                    is WorkIntentCreateAction.Create ->
                        createIntent(action.requests, action.hidden)
                    is WorkIntentCreateAction.ChangeMonth ->
                        loadCurrentIntentsForMonth(action.date)
                }
            }
        }
    }

    fun submitAction(action: WorkIntentCreateAction) {
        viewModelScope.launch {
            pendingActions.emit(action)
        }
    }

    private fun loadFormData() {
        // run the two requests concurrently. Whilst the total time is still determined by the
        // slowest request. The fastest request will be handled as soon as it finishes. The screen
        // will also be showing a loader until both are finished
        viewModelScope.launch {
            // invokeOnCompletion runs on success, failure or cancellation, so this add is always
            // balanced by a remove.
            loader.addLoader()

            val localitiesRequest = async {
                // runCatching keeps one failed request from cancelling its sibling; the error goes
                // to the snackbar and the list keeps its previous value.
                getIntentStatuses.runCatching { doWork(Unit) }
                    .onFailure { snackbarManager.addError(UiError(it)) }
                    .onSuccess { localities.value = it }
            }

            val locationsRequest = async {
                getLocations.runCatching { doWork(GetWorkIntentLocations.Params(personUid)) }
                    .onFailure { snackbarManager.addError(UiError(it)) }
                    .onSuccess { locations.value = it }
            }

            awaitAll(localitiesRequest, locationsRequest)
        }.invokeOnCompletion {
            loader.removeLoader()
        }
    }

    /**
     * The range comes from the given date, for example 15 March gives 1 March to the end of March.
     */
    internal fun loadCurrentIntentsForMonth(month: LocalDate) {
        viewModelScope.launch {
            calendarLoader.addLoader()

            fetchWorkIntents.runCatching {
                doWork(
                    FetchWorkIntentsForPerson.Params(
                        personUid,
                        personType,
                        month.toDate().startOfMonth(),
                        month.toDate().endOfMonth()
                    )
                )
            }.onFailure { snackbarManager.addError(UiError(it)) }
                .onSuccess { result ->
                // update ui state
                val lastResult = personalIntents.value
                // Results build up across months; distinctBy keeps the first entry for each day,
                // so an entry already held wins over a new one for the same day.
                personalIntents.value = (lastResult + result).distinctBy { it.day }
            }
        }.invokeOnCompletion { calendarLoader.removeLoader() }
    }

    internal fun createIntent(requests: List<IntentDisplay>, hidden: Boolean) {
        viewModelScope.launch {
            submissionLoader.addLoader()
            createWorkRequests.runCatching { doWork(CreateWorkRequests.Params(requests, hidden)) }
                .onFailure { snackbarManager.addError(UiError(it)) }
                .onSuccess {
                    // This launch is not a child of the outer job, so the submission loader is
                    // removed before the toast and navigation run; navigation follows the toast by
                    // 300 ms.
                    viewModelScope.launch(Dispatchers.Main) {
                        pendingEffects.emit(UiEffect.Toast(R.string.intents_created))
                        delay(300)
                        navController.navigateUp()
                    }
                }
        }.invokeOnCompletion {
            submissionLoader.removeLoader()
        }
    }

    /**
     * Exposes the effects as a read-only Flow; because the flow has no replay, effects emitted
     * while nothing collects are lost.
     */
    val effects: Flow<UiEffect> get() = pendingEffects
}
