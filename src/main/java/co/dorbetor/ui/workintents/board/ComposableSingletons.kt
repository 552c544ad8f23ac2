/*
 * Holds two reusable composable lambdas: one shows a snackbar in the theme's error colors, and the
 * other draws the in-out icon labelled "Notify".
 */
package co.dorbetor.ui.workintents.board

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import co.dorbetor.ui.compose.components.CTGSnackbar
import co.dorbetor.ui.workintents.R

object ComposableSingletons {
    /**
     * Takes the data of the snackbar being shown, and reads its colors from the current
     * MaterialTheme.
     */
    internal val lambda1: @Composable (SnackbarData) -> Unit = {
        CTGSnackbar(
          snackbarData = it,
          backgroundColor = MaterialTheme.colors.error,
          contentColor = MaterialTheme.colors.onError
        )
    }

    /**
     * Draws the icon from a drawable resource.
     */
    internal val lambda2: @Composable (() -> Unit) = {
        Icon(
          painter = painterResource(id = R.drawable.ic_in_out),
          contentDescription = "Notify"
        )
    }
}
