/*
 * Shows a padded refresh icon in a row. A tap sends Refresh to the actioner, and reloading is left
 * to whatever handles that action.
 */
package co.dorbetor.badges

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.BadgeRefreshButton(
    actioner: (BadgeAction) -> Unit
) {
    IconButton(
        onClick = { actioner(BadgeAction.Refresh) },
        modifier = Modifier.padding(16.dp)
    ) {
        // The description comes from a string resource so screen readers can announce the button.
        Icon(
            imageVector = Icons.Filled.Refresh,
            contentDescription = stringResource(id = R.string.refresh)
        )
    }
}
