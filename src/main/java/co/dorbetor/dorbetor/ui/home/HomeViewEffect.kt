/*
 * Sealed set of home-screen effects, so a when over HomeViewEffect can cover every case without an
 * else branch.
 */
package co.dorbetor.dorbetor.ui.home

import co.dorbetor.dorbetor.arch.ViewStateEffect

sealed class HomeViewEffect : ViewStateEffect {
    object DismissKeyboard : HomeViewEffect()
    object RefreshProfile : HomeViewEffect()
    object ShowProgress : HomeViewEffect()
    object HideProgress : HomeViewEffect()
    object RegisterForRefreshEvents : HomeViewEffect()
    /**
     * actionLabel defaults to null and action to an empty lambda, so a plain banner needs only
     * icon and message.
     */
    data class ShowBanner(
        val icon: Int,
        val message: String,
        val actionLabel: String? = null,
        val action: () -> Unit = {}
    ) : HomeViewEffect()
}
