/*
 * Top-bar icon button that sends a back press to the nearest back dispatcher, so it behaves like
 * the system back action.
 */
package co.dorbetor.ui.submission.status.view

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.runtime.Composable

@Composable
internal fun TopBarBackButton() {
    // Can be null when no dispatcher owner is provided; a click then does nothing.
    val dispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    IconButton(onClick = { dispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }) {
        Icon(imageVector = Icons.Outlined.ArrowBack, contentDescription = "Back")
    }
}
