/*
 * Drives the home screen by turning incoming view events into navigation, profile refresh
 * decisions and screen-state updates. Navigation goes through a NavController handed in by
 * setNavigator; until one is set, every navigation event is silently dropped. refresh uses the
 * saved-state flags "lock" and "refreshed" and the refresh-related use cases to choose between
 * asking the view to refresh the profile (the RefreshProfile effect) and rendering from existing
 * data through handleProfile. The view reports back with ProfileRefreshed, ProfileRefreshFailed or
 * ProfileRefreshedBackground, and each of these leads back into handleProfile or a reload banner.
 * handleProfile builds the whole state from feature flags and use cases, and loadAnnouncements
 * later fills in the new-announcement count.
 */
package co.dorbetor.dorbetor.ui.home

import android.net.Uri
import android.util.Log

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import co.dorbetor.announcements.usecases.GetAnnouncements
import co.dorbetor.announcements.usecases.GetNewAnnouncementCount
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.arch.CTGViewModel
import co.dorbetor.dorbetor.arch.ViewModelContract
import co.dorbetor.dorbetor.network.model.Lce
import co.dorbetor.dorbetor.ui.home.models.StatusUiCard
import co.dorbetor.data.persistence.NightModeSettings
import co.dorbetor.profile.usecases.GetActiveCases
import co.dorbetor.profile.usecases.GetCompanyLogos
import co.dorbetor.profile.usecases.GetEnabledFeatures
import co.dorbetor.profile.usecases.GetOpenQuestions
import co.dorbetor.profile.usecases.GetStatusCards
import co.dorbetor.profile.usecases.HasAnyCases
import co.dorbetor.profile.usecases.HasAnyReservations
import co.dorbetor.profile.usecases.IsAfterLink
import co.dorbetor.profile.usecases.IsRefreshing
import co.dorbetor.profile.usecases.LoadEmployers
import co.dorbetor.profile.usecases.OnRefreshing
import co.dorbetor.profile.usecases.SetAfterLink
import co.dorbetor.profile.usecases.ShouldRefreshProfile

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps its screen state in the CTGViewModel base, starting from a default HomeViewState, and
 * shares flags with the rest of the screen through the SavedStateHandle keys "lock", "refreshed",
 * "bgRefresh" and "renderedAtLeastOnce".
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val stateHandle: SavedStateHandle,
    @Named("resources")
    private val resources: ResourceHelper,
    private val nightModeSettings: NightModeSettings,
    private val loadSavedResults: LoadEmployers,
    private val getEnabledFeatures: GetEnabledFeatures,
    private val hasAnyCases: HasAnyCases,
    private val getActiveCases: GetActiveCases,
    private val getOpenQuestions: GetOpenQuestions,
    private val hasAnyReservations: HasAnyReservations,
    private val getAnnouncements: GetAnnouncements,
    private val getNewAnnouncementCount: GetNewAnnouncementCount,
    private val shouldRefreshProfile: ShouldRefreshProfile,
    private val getStatusCards: GetStatusCards,
    private val getCompanyLogos: GetCompanyLogos,
    private val onRefreshing: OnRefreshing,
    private val isRefreshing: IsRefreshing,
    private val isAfterLink: IsAfterLink,
    private val setAfterLink: SetAfterLink
) : CTGViewModel<HomeViewState, HomeViewEvent, HomeViewEffect>(HomeViewState()), ViewModelContract<HomeViewEvent> {

    /**
     * Starts as null, and every navigate helper reads its current value and returns without doing
     * anything while it is still null.
     */
    private val navigator = MutableStateFlow<NavController?>(null)

    /**
     * Must be called before navigation events can take effect; a later call replaces the previous
     * controller.
     */
    fun setNavigator(navController: NavController) {
        navigator.value = navController
    }

    /**
     * Refresh is launched in viewModelScope because refresh suspends, while the navigation
     * branches run synchronously on the caller's thread.
     */
    override fun process(event: HomeViewEvent) {
        when (event) {
            HomeViewEvent.NavigateToBadges -> navigateToBadges()
            HomeViewEvent.NavigateToLocation -> navigateToLocationInfo()
            HomeViewEvent.NavigateToCases -> navigateToCases()
            HomeViewEvent.NavigateToQuestions -> navigateToQuestions()
            HomeViewEvent.NavigateToAnnouncements -> navigateToAnnouncements()
            HomeViewEvent.NavigateToOnsiteSchedule -> navigateToOnSiteSchedule()
            HomeViewEvent.NavigateToInOutBoard -> navigateToInOutBoard()
            is HomeViewEvent.Refresh -> viewModelScope.launch { refresh(event.manual) }
            // Success and failure are handled the same way, so the screen is drawn from whatever
            // data the use cases return either way.
            HomeViewEvent.ProfileRefreshed -> handleProfile()
            HomeViewEvent.ProfileRefreshFailed -> handleProfile()
            is HomeViewEvent.NavigateToStatusCard -> navigateToCardDestination(event.deeplink)
            // The "refreshed" flag is set by refresh when a refresh was skipped because of the
            // lock or an in-progress refresh; in that case the result is rendered directly and the
            // flag is cleared, otherwise the user gets a banner offering to reload.
            HomeViewEvent.ProfileRefreshedBackground -> viewModelScope.launch {
                val refreshed = stateHandle.get<Boolean>("refreshed") ?: false
                if (refreshed) {
                    // reset it
                    stateHandle.set("refreshed", false)
                    handleProfile()
                } else {
                    emitEffect(
                        HomeViewEffect.ShowBanner(
                            R.drawable.ic_refresh_on_primary_round,
                            resources.getString(R.string.profile_updated_banner_message),
                            resources.getString(R.string.reload)
                        ) {
                            // The banner action shows progress, waits 425 ms and then runs a
                            // non-manual refresh, so it still goes through the lock and
                            // should-refresh checks.
                            viewModelScope.launch {
                                emitEffect(HomeViewEffect.ShowProgress)
                                delay(425L)
                                refresh()
                            }
                        }
                    )
                }
            }
            HomeViewEvent.NavigateToSubmissions -> navigateToSubmissions()
        }
    }

    /**
     * Deep links from status cards are followed only if the current graph declares a matching deep
     * link; any other link is ignored instead of reaching navigate(uri), which throws for
     * unmatched links.
     */
    private fun navigateToCardDestination(deeplink: String) {
        val uri = Uri.parse(deeplink)
        val nav = navigator.value ?: return
        if (nav.graph.hasDeepLink(uri))
            nav.navigate(uri)
    }

    private fun navigateToBadges() {
        val nav = navigator.value ?: return
        nav.navigate(R.id.action_goto_badges)
    }

    /**
     * Same guard as navigateToCardDestination, but with a fixed deep link instead of one taken
     * from an event.
     */
    private fun navigateToSubmissions() {
        val uri = Uri.parse("https://app.example/submissions")
        val nav = navigator.value ?: return
        if (nav.graph.hasDeepLink(uri))
            nav.navigate(uri)
    }

    private fun navigateToLocationInfo() {
        val nav = navigator.value ?: return
        nav.navigate(R.id.action_goto_location_rationale)
    }

    private fun navigateToOnSiteSchedule() {
        val uri = Uri.parse("https://app.example/onsite/schedule")
        val nav = navigator.value ?: return
        if (nav.graph.hasDeepLink(uri))
            nav.navigate(uri)
    }

    private fun navigateToInOutBoard() {
        val uri = Uri.parse("https://app.example/workintents/board")
        val nav = navigator.value ?: return
        if (nav.graph.hasDeepLink(uri))
            nav.navigate(uri)
    }

    private fun navigateToAnnouncements() {
        val nav = navigator.value ?: return
        nav.navigate(R.id.action_goto_announcements)
    }

    private fun navigateToCases() {
        val nav = navigator.value ?: return
        nav.navigate(R.id.action_goto_cases)
    }

    private fun navigateToQuestions() {
        val uri = Uri.parse("https://app.example/questions")
        val nav = navigator.value ?: return
        if (nav.graph.hasDeepLink(uri))
            nav.navigate(uri)
    }

    /**
     * Manual refreshes always ask the view to refresh the profile. Automatic ones check the lock
     * first, then the staleness checks; for example lock=false, refreshing=false,
     * shouldRefresh=false and afterLink=true still emit ShowProgress followed by RefreshProfile.
     */
    private suspend fun refresh(fromUser: Boolean = false) {
        if (fromUser) {
            emitEffect(HomeViewEffect.ShowProgress)
            emitEffect(HomeViewEffect.RefreshProfile)
        } else {
            val lock = stateHandle.get<Boolean>("lock") ?: false
            val refreshing = isRefreshing()
            Log.d("home", "refresh: lock=$lock")
            Log.d("home", "refresh: refreshing=$refreshing")
            // Instead of starting a second refresh, it only shows progress and marks "refreshed",
            // so the ProfileRefreshedBackground event that follows renders at once rather than
            // showing the banner.
            if (lock || refreshing) {
                // do not refresh the profile
                emitEffect(HomeViewEffect.ShowProgress)
                stateHandle.set("refreshed", true)
            } else {
                stateHandle.set("bgRefresh", false)
                val shouldRefresh = shouldRefreshProfile()
                val afterLink = isAfterLink()
                Log.d("home", "should refresh=$shouldRefresh, afterLink=$afterLink")
                if (shouldRefresh || afterLink) {
                    emitEffect(HomeViewEffect.ShowProgress)
                    emitEffect(HomeViewEffect.RefreshProfile)
                } else {
                    handleProfile()
                }
            }
        }
    }

    /**
     * Enabled features are read synchronously before the coroutine starts, and the same snapshot
     * then drives both the state copy and the announcement decision.
     */
    private fun handleProfile() {
        val features = getEnabledFeatures()
        Log.d("home", "handle profile; features=${features}")

        viewModelScope.launch {
            val logos = getCompanyLogos()
            // The logo is chosen according to the current night-mode setting, so switching modes
            // only takes effect on the next handleProfile call.
            val logo = logos.logoIn(nightModeSettings.isNightModeEnabled())

            withContext(Dispatchers.Main) {
                // Every visible section is rebuilt in one copy. The announcement count starts at 0
                // here and is patched later by loadAnnouncements, and a section combined from two
                // values needs both the feature and the data, for example reporting enabled but no
                // cases leaves cases hidden.
                setState {
                    copy(
                        resultCount = loadSavedResults().size,
                        showScreening = features.screening,
                        showOnSiteSchedule = features.reservations && hasAnyReservations(),
                        showWorkIntents = features.workIntents,
                        announcementInfo = AnnouncementInfo(features.announcements, 0),
                        caseInfo = CaseInfo(
                            features.reporting && hasAnyCases(),
                            getActiveCases(),
                        ),
                        askHrInfo = AskHrInfo(
                            features.askQuestion,
                            getOpenQuestions()
                        ),
                        showReporting = features.reporting,
                        statusCards = getStatusCards().map { cardType -> StatusUiCard.fromType(cardType) },
                        logo = logo
                    )
                }

                // load announcements separately
                if (features.announcements)
                    // When announcements are disabled nothing is collected, so the count stays at
                    // the 0 set above.
                    loadAnnouncements()

                // The steps after drawing keep this order: register for refresh events, hide
                // progress, then clear the after-link flag so that the next automatic refresh is
                // no longer forced for that reason.
                Log.d("home", "drawn")

                // register for refresh events
                emitEffect(HomeViewEffect.RegisterForRefreshEvents)

                // hide progress
                emitEffect(HomeViewEffect.HideProgress)

                // if the current refresh was after a link, set as false
                if (isAfterLink()) setAfterLink(false)
            }
        }
    }

    /**
     * Collects the announcements flow for as long as viewModelScope lives; only Success emissions
     * update the count, and every other Lce value is ignored.
     */
    internal fun loadAnnouncements() {
        viewModelScope.launch {
            getAnnouncements().collect {
                if (it is Lce.Success) {
                    // The announcement info is read from the state at the moment each emission
                    // arrives, and the computed count is copied onto that snapshot.
                    val info = lastState.announcementInfo
                    viewModelScope.launch {
                        val count = getNewAnnouncementCount(it.data)
                        setState {
                            copy(announcementInfo = info.copy(newAnnouncements = count))
                        }
                    }
                }
            }
        }
    }

    /**
     * The "renderedAtLeastOnce" flag is reset once this view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        // set render marker to false since we are clearing
        // the home state
        stateHandle.set("renderedAtLeastOnce", false)
    }
}
