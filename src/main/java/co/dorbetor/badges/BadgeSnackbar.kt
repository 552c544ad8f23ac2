/*
 * Wraps the swipe-to-dismiss snackbar with a red cross icon and sends ClearError to the actioner
 * once the snackbar is dismissed.
 */
package co.dorbetor.badges

import androidx.compose.material.Icon
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import co.dorbetor.ui.compose.components.SwipeDismissSnackbar

@Composable
fun BadgeSnackbar(
    data: SnackbarData,
    actioner: (BadgeAction) -> Unit
) {
    // The message text comes from data; this call only supplies the icon and the dismissal
    // handling.
    SwipeDismissSnackbar(
        data = data,
        onDismissed = { actioner(BadgeAction.ClearError) },
        icon = {
            Icon(
                painter = painterResource(id = R.drawable.red_x),
                tint = colorResource(id = R.color.red),
                contentDescription = ""
            )
        }
    )
}
