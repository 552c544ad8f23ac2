/*
 * Top bar slots for the badge screen. The navigation icon delegates to BadgeBackButton with the
 * compliance state, and the actions delegate to BadgeRefreshButton.
 */
package co.dorbetor.badges

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun BadgeNavigationIcon(
    compliance: MutableState<String>,
    actioner: (BadgeAction) -> Unit
) {
    BadgeBackButton(compliance, actioner)
}

@Composable
fun RowScope.BadgeActions(actioner: (BadgeAction) -> Unit) {
    BadgeRefreshButton(actioner)
}
