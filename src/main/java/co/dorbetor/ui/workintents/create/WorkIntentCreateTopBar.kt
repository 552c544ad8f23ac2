/*
 * Top bar for creating a work intent, showing the shared app bar titled with the notify string.
 */
package co.dorbetor.ui.workintents.create

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.dorbetor.ui.compose.components.CTGTopAppBar
import co.dorbetor.ui.workintents.R

@Composable
internal fun WorkIntentCreateTopBar() {
    CTGTopAppBar(title = stringResource(R.string.notify))
}
