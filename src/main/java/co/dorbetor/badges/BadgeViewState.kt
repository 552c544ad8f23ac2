/*
 * Describes everything the badge screen draws in one immutable value.
 */
package co.dorbetor.badges

import co.dorbetor.data.resultentities.BadgeDisplay
import co.dorbetor.ui.compose.common.UiError

data class BadgeViewState(
    val loading: Boolean,
    val badges: List<BadgeDisplay>,
    val initialUid: String?,
    val onNetwork: Boolean,
    val error: UiError?
) {
    companion object {
        /**
         * Starting state: loading, no badges, no error, and the network assumed up.
         */
        val Empty = BadgeViewState(
            loading = true,
            badges = emptyList(),
            initialUid = null,
            onNetwork = true,
            error = null
        )
    }
}
