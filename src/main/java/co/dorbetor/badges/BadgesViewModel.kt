/*
 * Builds the badge screen's view state by combining the loading counter, observed badges, network
 * availability and snackbar errors, adding a company logo to each badge on every emission. A
 * broadcast registered on the event bus in init triggers a forced badge update, whose progress
 * feeds the loading counter. UI actions pass through a shared flow to a single collector started
 * in init. The receiver stays registered until onCleared removes it.
 */
package co.dorbetor.badges

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.dorbetor.base.eventbus.EventBus
import co.dorbetor.base.loader.ObservableLoadingCounter
import co.dorbetor.base.loader.collectInto
import co.dorbetor.dorbetor.network.NetworkResolver
import co.dorbetor.domain.interactors.GetCompanyLogo
import co.dorbetor.domain.interactors.ObserveBadges
import co.dorbetor.domain.interactors.UpdateBadges
import co.dorbetor.ui.compose.utils.SnackbarManager

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class BadgesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    observeBadges: ObserveBadges,
    private val getCompanyLogo: GetCompanyLogo,
    private val updateBadges: UpdateBadges,
    networkResolver: NetworkResolver,
    @Suppress("MemberVisibilityCanBePrivate") val snackbarManager: SnackbarManager,
    private val bus: EventBus
) : ViewModel() {

    /**
     * Null when the saved state has no "uid"; it is passed unchanged into every emitted state.
     */
    private val initialUid: String? = savedStateHandle["uid"]
    /**
     * Receives the update flow from refresh, and its observable supplies the loading flag of
     * state.
     */
    private val loader = ObservableLoadingCounter()
    private val pendingActions = MutableSharedFlow<BadgeAction>()

    /**
     * Emits nothing until all four sources have emitted once, then recomputes on any new value
     * from any of them.
     */
    val state: Flow<BadgeViewState> = combine(
        loader.observable,
        observeBadges.observe(),
        networkResolver.networkAvailability,
        snackbarManager.errors
    ) { loading, badges, online, error ->
        // Attach each badge's company logo, fetched one after another
        val displays = badges.map {
            // Every logo is looked up again whenever any source emits, not only when badges
            // change.
            val logo = getCompanyLogo.doWork(GetCompanyLogo.Params(it.person.orgUid))
            it.copy(companyLogoUri = logo)
        }
        BadgeViewState(loading, displays, initialUid, online, error)
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModelScope.launch { refresh() }
        }
    }

    init {
        viewModelScope.launch {
            // Of these actions, only ClearError has an effect here.
            pendingActions.collect { action ->
                when (action) {
                    BadgeAction.GoBack -> Unit
                    BadgeAction.Refresh -> Unit
                    is BadgeAction.TakeScreening -> Unit
                    BadgeAction.ClearError -> snackbarManager.removeCurrentError()
                }
            }
        }
        observeBadges(Unit)
        // Any broadcast with this action starts a forced refresh.
        bus.registerReceiver(receiver, IntentFilter("co.dorbetor.dorbetor.ACTION_BADGE_UPDATED"))
    }

    fun refresh() {
        viewModelScope.launch {
            updateBadges(UpdateBadges.Params(forceRefresh = true)).collectInto(loader)
        }
    }

    fun submitAction(action: BadgeAction) {
        // Emitting inside a coroutine lets callers submit without suspending.
        viewModelScope.launch { pendingActions.emit(action) }
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the registration in init so the receiver stops launching refreshes on this
        // cleared ViewModel.
        bus.unregisterReceiver(receiver)
    }
}
