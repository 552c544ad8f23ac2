package co.dorbetor.ui.compose.components

import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarData
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable

/**
 * A snackbar the user can swipe away either side; swiping dismisses [data] and calls
 * [onDismissed]. Without [snackbar] a [CTGSnackbar] with [icon] is drawn.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeDismissSnackbar(
    data: SnackbarData,
    onDismissed: () -> Unit = {},
    snackbar: (@Composable (SnackbarData) -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
) {
    val dismissState = rememberDismissState(
        confirmStateChange = { value ->
            if (value != DismissValue.Default) {
                data.dismiss()
                onDismissed()
            }
            true
        }
    )
    SwipeToDismiss(
        state = dismissState,
        background = {},
        dismissContent = {
            if (snackbar != null) snackbar(data) else CTGSnackbar(snackbarData = data, icon = icon)
        }
    )
}
