/*
 * Immutable home screen state implementing ViewState; each field has a default, so HomeViewState()
 * means zero results, every show flag false, no status cards and a null logo.
 */
package co.dorbetor.dorbetor.ui.home

import co.dorbetor.dorbetor.arch.ViewState
import co.dorbetor.dorbetor.ui.home.models.StatusUiCard

data class HomeViewState(
    val resultCount: Int = 0,
    val showOnSiteSchedule: Boolean = false,
    val announcementInfo: AnnouncementInfo = AnnouncementInfo(),
    val caseInfo: CaseInfo = CaseInfo(),
    val askHrInfo: AskHrInfo = AskHrInfo(),
    val showScreening: Boolean = false,
    val showReporting: Boolean = false,
    val showWorkIntents: Boolean = false,
    val statusCards: List<StatusUiCard> = emptyList(),
    val logo: String? = null
) : ViewState
