package co.dorbetor.reservations.reserve

import androidx.compose.runtime.Composable

/**
 * The week arrow icon: back when reverse, forward otherwise.
 */
@Composable
internal fun NavButton(reverse: Boolean) {
    if (reverse) weekBackIcon() else weekForwardIcon()
}
