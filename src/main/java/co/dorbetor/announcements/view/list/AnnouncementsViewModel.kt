/*
 * Turns list-screen events into loading and navigation. Load collects the announcements flow:
 * progress and failure become one-shot effects, and success becomes grouped rows in the state. A
 * click navigates to the detail destination with the announcement uid. Navigation is skipped
 * unless setNavigator has been called first.
 */
package co.dorbetor.announcements.view.list

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import co.dorbetor.announcements.R
import co.dorbetor.announcements.usecases.GetAnnouncements
import co.dorbetor.announcements.usecases.GroupAnnouncements
import co.dorbetor.dorbetor.arch.CTGViewModel
import co.dorbetor.dorbetor.network.model.Lce

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AnnouncementsViewModel @Inject constructor(
	private val stateHandle: SavedStateHandle,
	private val getAnnouncements: GetAnnouncements,
	private val groupAnnouncements: GroupAnnouncements
) : CTGViewModel<AnnouncementListViewState, AnnouncementListViewEvent, AnnouncementListViewEffect>(
	AnnouncementListViewState()
) {
	/**
	 * Starts null, so the safe calls below turn navigation into a no-op until setNavigator is
	 * called.
	 */
	private val navigator = MutableStateFlow<NavController?>(null)
	
	fun setNavigator(navController: NavController) {
		navigator.value = navController
	}

	override fun process(event: AnnouncementListViewEvent) {
		when (event) {
			is AnnouncementListViewEvent.Load -> loadAnnouncements()
			is AnnouncementListViewEvent.OnAnnouncementClicked -> navigateToAnnouncement(event.announcement.uid)
		}
	}

	private fun loadAnnouncements() {
		// Each Load starts a new collection, so a repeated load or a retry runs alongside any
		// earlier collection.
		viewModelScope.launch {
			getAnnouncements()
				.collect {
					when (it) {
						is Lce.Success -> {
							emitEffect(AnnouncementListViewEffect.HideProgress)
							val grouped = groupAnnouncements(it.data)
							setState { copy(data = grouped) }
						}
						is Lce.Failure -> {
							emitEffect(AnnouncementListViewEffect.HideProgress)
							// Retry re-runs the whole load; the other action navigates up if a
							// controller is set. The fallback text covers exceptions without a
							// message.
							effectsEmitter.emit(
								AnnouncementListViewEffect.ShowErrorWithRetry(
								it.exception.message ?: "Failed to load announcements. Please try again",
								"Retry",
								{ loadAnnouncements() },
								{ navigator.value?.navigateUp() }
							))
						}
						Lce.InProgress -> emitEffect(AnnouncementListViewEffect.ShowProgress)
					}
				}
		}
	}

	private fun navigateToAnnouncement(uid: String) {
		navigator.value?.navigate(
			R.id.action_goto_announcement,
			bundleOf("uid" to uid)
		)
	}

}
