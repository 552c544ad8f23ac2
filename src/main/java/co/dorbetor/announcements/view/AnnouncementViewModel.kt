/*
 * Loads one announcement by uid and turns it into screen state. A Load event reaches
 * loadAnnouncement, which collects the GetAnnouncement flow in viewModelScope. InProgress shows
 * progress. Success marks the announcement seen and fills the state with formatted dates and the
 * employer's name. Failure hides progress and offers a retry, or a cancel that navigates up
 * through the navigator set by setNavigator.
 */
package co.dorbetor.announcements.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import co.dorbetor.announcements.usecases.GetAnnouncement
import co.dorbetor.announcements.usecases.MarkAnnouncementSeen
import co.dorbetor.base.extensions.format
import co.dorbetor.base.extensions.replaceWithOrdinal
import co.dorbetor.dorbetor.arch.CTGViewModel
import co.dorbetor.dorbetor.network.model.Lce
import co.dorbetor.profile.usecases.GetEmployer

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AnnouncementViewModel @Inject constructor(
    private val stateHandle: SavedStateHandle,
    private val getAnnouncement: GetAnnouncement,
    val getEmployer: GetEmployer,
    val markSeen: MarkAnnouncementSeen
) : CTGViewModel<AnnouncementViewState, AnnouncementViewEvent, AnnouncementViewEffect>
    (AnnouncementViewState()) {
    /**
     * Holds the NavController passed to setNavigator; it stays null until then, so the cancel
     * action does nothing before it is set.
     */
    val navigator = MutableStateFlow<NavController?>(null)

    override fun process(event: AnnouncementViewEvent) {
        when (event) {
            is AnnouncementViewEvent.Load -> loadAnnouncement(event.uid)
        }
    }

    fun setNavigator(navController: NavController) {
        navigator.value = navController
    }

    private fun loadAnnouncement(uid: String) {
        viewModelScope.launch {
            getAnnouncement(uid).collect { lce ->
                when (lce) {
                    is Lce.Success -> {
                        val announcement = lce.data
                        // markSeen runs on every Success emission, before the progress effect and
                        // the state update.
                        markSeen(announcement)
                        val postedDate = announcement.deliveredAt
                        val month = postedDate?.format("MMM")
                        // The two-digit day is parsed to Int before replaceWithOrdinal, so "05"
                        // becomes 5 first; the header then joins the short month with the
                        // converted day.
                        val dayOfMonth = postedDate?.format("dd")?.toInt()?.replaceWithOrdinal()
                        emitEffect(AnnouncementViewEffect.HideProgress)
                        setState {
                            // getEmployer is called inside the state update; a null employer
                            // leaves organizationName null.
                            val employer = getEmployer(announcement.organizationUid)
                            copy(
                                name = announcement.name,
                                organizationName = employer?.organizationName,
                                header = "$month $dayOfMonth",
                                date = "${postedDate?.format("MM/dd")} at ${postedDate?.format("hh:mm a")}",
                                text = announcement.contents
                            )
                        }
                    }

                    is Lce.Failure -> {
                        emitEffect(AnnouncementViewEffect.HideProgress)
                        // Retry calls loadAnnouncement again, which launches a new collection for
                        // the same uid.
                        effectsEmitter.emit(
                            AnnouncementViewEffect.ShowErrorWithRetry(
                                lce.exception.message
                                    ?: "Failed to load announcement. Please try again", "Retry",
                                { loadAnnouncement(uid) },
                            ) {
                                navigator.value?.navigateUp()
                            }
                        )
                    }

                    // Each InProgress emission shows progress; the Success and Failure branches
                    // both hide it before doing anything else.
                    Lce.InProgress -> {
                        emitEffect(AnnouncementViewEffect.ShowProgress)
                    }
                }
            }
        }
    }
}
