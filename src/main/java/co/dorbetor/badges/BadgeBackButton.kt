/*
 * Draws a padded back arrow. A tap either clears the compliance text or, when that text is already
 * empty, sends GoBack to the actioner.
 */
package co.dorbetor.badges

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * An empty compliance value counts as closed, so a second tap after clearing it leaves the screen.
 */
@Composable
fun BadgeBackButton(
    compliance: MutableState<String>,
    actioner: (BadgeAction) -> Unit
) {
    IconButton(
        onClick = {
            // An open compliance view is closed first; only then does back leave the screen
            if (compliance.value.isNotEmpty())
                compliance.value = ""
            else
                actioner(BadgeAction.GoBack)
        },
        modifier = Modifier.padding(16.dp)
    ) {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = stringResource(id = R.string.go_back)
        )
    }
}
