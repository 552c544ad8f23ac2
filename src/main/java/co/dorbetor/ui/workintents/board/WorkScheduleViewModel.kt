/*
 * Builds a filtered, searchable board of one day's organizational work intents for the UI. Actions
 * sent through submitAction go through a shared flow to a single collector in init. That collector
 * updates the search query, the filter cache or the visible day, and calls loadForDay. Each load
 * groups the fetched intents by last-name initial into workIntentItems. The combined state flow
 * then reapplies the search and locality filters whenever any source emits. The filter cache is
 * shared by both sides: it supplies the location and group uids for every fetch and the selection
 * marks shown in the filter sheet.
 */
package co.dorbetor.ui.workintents.board

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.dorbetor.base.extensions.combine
import co.dorbetor.base.extensions.now
import co.dorbetor.base.extensions.toLocalDate
import co.dorbetor.base.loader.ObservableLoadingCounter
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.dorbetor.network.NetworkResolver
import co.dorbetor.data.entities.SelectableItem
import co.dorbetor.data.entities.intents.IntentCategory
import co.dorbetor.data.mappers.LocationItemToNameAndUid
import co.dorbetor.data.repositories.workintents.IntentFilterCache
import co.dorbetor.data.resultentities.GroupedWorkIntents
import co.dorbetor.data.resultentities.IntentDisplay
import co.dorbetor.data.resultentities.NameAndUid
import co.dorbetor.domain.interactors.FetchOrganizationalWorkIntents
import co.dorbetor.domain.interactors.GetGroups
import co.dorbetor.domain.interactors.GetWorkIntentLocations
import co.dorbetor.ui.compose.common.UiError
import co.dorbetor.ui.compose.utils.SnackbarManager
import co.dorbetor.ui.workintents.R
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

class WorkScheduleViewModel @Inject constructor(
    private val stateHandle: SavedStateHandle,
    @Named("resources") private val resources: ResourceHelper,
    private val workIntents: FetchOrganizationalWorkIntents,
    private val getLocations: GetWorkIntentLocations,
    private val getGroups: GetGroups,
    private val locationMapper: LocationItemToNameAndUid,
    networkResolver: NetworkResolver,
    private val cache: IntentFilterCache,
    private val snackbarManager: SnackbarManager
) : ViewModel() {

    /**
     * These saved-state arguments are required, and `!!` throws while the view model is being
     * constructed if any of them is absent.
     */
    val organizationUid = stateHandle.get<String>("organization_uid")!!
    val personUid = stateHandle.get<String>("viewer_uid")!!
    val personType = stateHandle.get<String>("person_type")!!

    /**
     * These uids are random for each instance, so localities are matched through their "category"
     * data entry and never by uid.
     */
    private val localities = listOf(
        NameAndUid(
            resources.getString(R.string.onsite),
            uid = UUID.randomUUID().toString(),
            data = mapOf("category" to IntentCategory.onsite)
        ),
        NameAndUid(
            resources.getString(R.string.remote),
            uid = UUID.randomUUID().toString(),
            data = mapOf("category" to IntentCategory.remote)
        ),
        NameAndUid(
            resources.getString(R.string.not_working),
            uid = UUID.randomUUID().toString(),
            data = mapOf("category" to IntentCategory.notworking)
        )
    )

    private val loader = ObservableLoadingCounter()
    private val searchQuery = MutableStateFlow("")

    /**
     * This is the day the board shows, and loadForDay compares results against it to discard those
     * for a day no longer visible.
     */
    private val currentDay = MutableStateFlow(now.toLocalDate())

    private val workIntentItems: MutableStateFlow<List<GroupedWorkIntents>> = MutableStateFlow(
        emptyList()
    )
    private val locations: MutableStateFlow<List<NameAndUid>> = MutableStateFlow(emptyList())
    private val groups: MutableStateFlow<List<NameAndUid>> = MutableStateFlow(emptyList())

    /**
     * This flow has no replay, so only the collector started in init receives actions, and effects
     * emitted while nothing collects them are lost.
     */
    private val pendingActions = MutableSharedFlow<WorkScheduleAction>()
    private val pendingEffects = MutableSharedFlow<UiEffect>()

    /**
     * The state is rebuilt on every emission from any of the nine sources. The search runs before
     * the locality filter, and groups emptied by either step are dropped. For example, with only
     * "remote" selected, a group "B" that holds only onsite intents disappears from the board.
     */
    val state = combine(
        loader.observable,
        workIntentItems,
        cache.observe(),
        locations,
        groups,
        networkResolver.networkAvailability,
        searchQuery,
        currentDay,
        snackbarManager.errors
    ) { isLoading, intents, filterCache, locationItems, groupItems, isConnected, search, date, error ->
        WorkScheduleViewState(
            loading = isLoading,
            intents = filterLocalities(sort(intents, search), filterCache.localityUids),
            localities = setSelectedLocalities(localities, filterCache.localityUids),
            groups = groupItems.map { SelectableItem(it, filterCache.groupUids.contains(it.uid)) },
            locations = coerceSelected(locationItems, filterCache.locationUid),
            visibleDate = date,
            onNetwork = isConnected,
            error = error
        )
    }

    init {
        viewModelScope.launch {
            // Actions are handled one at a time in emission order, so a slow loadForDay delays any
            // search or filter action queued behind it.
            pendingActions.collect { action ->
                when (action) {
                    is WorkScheduleAction.DateChanged -> {
                        val location = cache.getLocation()
                        loadForDay(action.date, location)
                    }
                    is WorkScheduleAction.SearchChanged -> searchQuery.emit(action.query)
                    is WorkScheduleAction.ClearError -> {
                        // The check avoids removing an error when the snackbar queue is already
                        // empty.
                        if(snackbarManager.hasError()) {
                            snackbarManager.removeCurrentError()
                        }
                    }
                    is WorkScheduleAction.ShowFilters -> pendingEffects.emit(OpenFilterSheet)
                    is WorkScheduleAction.ApplyFilters -> {
                        // A cleared location is stored as an empty string. Localities are stored
                        // as their category strings, which is the form setSelectedLocalities and
                        // filterLocalities compare against.
                        val (selectedLocation, selectedGroups, selectedLocalities) = action.request
                        cache.update(
                            selectedLocation?.uid ?: "",
                            selectedGroups.map { it.uid },
                            selectedLocalities.map { it.data["category"].toString() }
                        )
                        // The load reads the groups from the cache, so it runs after the update.
                        loadForDay(locationUid = selectedLocation?.uid)
                    }
                    is WorkScheduleAction.Refresh -> {
                        // Leaving out the date reloads currentDay with the cached location.
                        val location = cache.getLocation()
                        loadForDay(locationUid = location)
                    }
                }
            }
        }
        // The first fetch for today runs before the location list loads, so it uses whatever
        // location is already cached. Failures in the location or group fetch are swallowed, which
        // leaves those lists empty.
        viewModelScope.launch {
            loadForDay(now.toLocalDate(), cache.getLocation())
            runCatching {
                getLocations.doWork(
                    GetWorkIntentLocations.Params(personUid)
                )
            }.getOrNull()?.let { items ->
                locations.value = items.map { locationMapper.map(it) }
                // This must follow the assignment above, because it picks the primary entry from
                // the freshly mapped list.
                setSelectedLocation(locations.value)
            }

            runCatching {
                getGroups.doWork(
                    GetGroups.Params(personUid)
                )
            }.getOrNull()?.let { items ->
                groups.value = items
            }
        }
    }

    // Groups intents by the upper-cased first letter of the last name
    private fun grouped(items: List<IntentDisplay>) : List<GroupedWorkIntents> {
        // A blank last name falls into the "N/A" group. For example, "smith" becomes group "S".
        val groupedItems = items.groupBy { intent->
            intent.lastName.firstOrNull()?.uppercaseChar() ?: "N/A"
        }
        return groupedItems.map { GroupedWorkIntents(it.key.toString(), it.value) }
    }

    private fun sort(groupedItems: List<GroupedWorkIntents>, searchQuery: String): List<GroupedWorkIntents> {
        // Groups are ordered by name, each group's items are searched, and groups left with no
        // items are removed.
        return groupedItems.sortedBy { it.name }.mapNotNull { group ->
            val filtered = filterItems(group.data, searchQuery)
            filtered.takeIf { it.isNotEmpty() }?.let { GroupedWorkIntents(group.name, it) }
        }
    }

    private fun filterLocalities(groupedItems: List<GroupedWorkIntents>,
                                 selectedLocalities: List<String>
    ): List<GroupedWorkIntents> {
        val filtered = groupedItems.mapNotNull { group ->
            when {
                // An empty selection means no locality filtering. With any selection, intents
                // whose category is null never match.
                selectedLocalities.isEmpty() -> group
                else -> {
                    val filteredData = group.data.filter { intent ->
                        selectedLocalities.any { it == intent.category?.name }
                    }
                    if (filteredData.isNotEmpty()) {
                        GroupedWorkIntents(group.name, filteredData)
                    } else {
                        null
                    }
                }
            }
        }
        return filtered.filter { it.data.isNotEmpty() }
    }

    // Stores the primary location as the selected one unless a location is already cached
    private fun setSelectedLocation(locationList: List<NameAndUid>) {
        // Each location is expected to carry a Boolean "primary" entry, because the cast fails
        // otherwise. If no location is primary, null is stored.
        val selectedLocation = locationList.firstOrNull { it.data["primary"] as Boolean }
        viewModelScope.launch {
            // The primary location is written only when nothing is cached, so a location the user
            // chose earlier is kept. This write does not trigger a reload.
            if(cache.getLocation() == null) {
                cache.update(selectedLocation?.uid)
            }
        }
    }

    /**
     * An item is marked selected when its uid equals the cached uid, so an empty or null uid marks
     * none.
     */
    private fun coerceSelected(locationList: List<NameAndUid>, selectedLocationUid: String?): List<SelectableItem<NameAndUid>> {
        return locationList.map { SelectableItem(it, it.uid == selectedLocationUid) }
    }

    private fun setSelectedLocalities(localityList: List<NameAndUid>, selectedLocalities: List<String>): List<SelectableItem<NameAndUid>> {
        // A locality is marked selected when its category string appears in the cached list.
        return localityList.map { SelectableItem(it, selectedLocalities.any { locality-> locality == it.data["category"].toString() }) }
    }

    private fun filterItems(items: List<IntentDisplay>, searchQuery: String): List<IntentDisplay> {
        // The match is case-insensitive on either fullName or title, and an empty query keeps
        // every item. Results are ordered by last name within the group.
        return items.filter { searchQuery.isEmpty() || it.fullName.contains(searchQuery, true) || it.title.contains(searchQuery, true) }
            .sortedBy { it.lastName }
    }

    private suspend fun loadForDay(date: LocalDate = currentDay.value, locationUid: String?) {
        val runDay = date
        // Setting the day before fetching shows the new date at once and marks any earlier
        // in-flight result as stale.
        if (runDay != currentDay.value) {
            currentDay.value = runDay
        }
        // The counter is raised once and lowered exactly once, on either failure or success, so
        // loading clears after every call.
        loader.addLoader()
        runCatching {
            workIntents.doWork(
                FetchOrganizationalWorkIntents.Params(
                    runDay,
                    locationUid = locationUid ?: "",
                    groupUids = cache.getGroups().toList()
                )
            )
        }.onFailure { failure ->
            loader.removeLoader()
            // On failure the previous items stay on the board while the error goes to the snackbar
            // queue.
            snackbarManager.addError(UiError(failure))
        }.onSuccess { data ->
            loader.removeLoader()
            // Only data for the still-visible day is shown. If day A's fetch returns after the
            // view has moved to day B, A's data is dropped.
            if (runDay == currentDay.value) {
                workIntentItems.value = grouped(data)
            }
        }
    }

    val effects: Flow<UiEffect> = pendingEffects

    /**
     * The call returns at once, and the emission suspends until the collector in init accepts the
     * action.
     */
    fun submitAction(action: WorkScheduleAction) {
        viewModelScope.launch {
            pendingActions.emit(action)
        }
    }
}
