/*
 * Sealed set of home-screen events covering navigation targets, refresh requests and profile
 * refresh outcomes, so a when over HomeViewEvent can be exhaustive.
 */
package co.dorbetor.dorbetor.ui.home

import co.dorbetor.dorbetor.arch.ViewStateEvent

sealed class HomeViewEvent : ViewStateEvent {
    object NavigateToBadges : HomeViewEvent()
    object NavigateToLocation : HomeViewEvent()
    object NavigateToCases : HomeViewEvent()
    object NavigateToQuestions : HomeViewEvent()
    object NavigateToAnnouncements : HomeViewEvent()
    object NavigateToOnsiteSchedule : HomeViewEvent()
    object NavigateToInOutBoard : HomeViewEvent()
    /**
     * The only navigation event carrying data: the deeplink string for the target.
     */
    data class NavigateToStatusCard(val deeplink: String) : HomeViewEvent()
    object NavigateToSubmissions : HomeViewEvent()
    /**
     * manual defaults to false, so Refresh() with no argument is a non-manual refresh.
     */
    data class Refresh(val manual: Boolean = false) : HomeViewEvent()
    object ProfileRefreshed : HomeViewEvent()
    object ProfileRefreshFailed : HomeViewEvent()
    object ProfileRefreshedBackground : HomeViewEvent()
}
