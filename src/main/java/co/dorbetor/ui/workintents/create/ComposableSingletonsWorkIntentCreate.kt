/*
 * Builds a snackbar host from three composable lambdas chained together. lambda3 places a
 * full-width SnackbarHost with 16dp padding at the start, end and bottom. It renders each message
 * through lambda2 as a swipe-dismissable snackbar, whose content is lambda1's snackbar in error
 * colours.
 */
package co.dorbetor.ui.workintents.create

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.dorbetor.ui.compose.components.CTGSnackbar
import co.dorbetor.ui.compose.components.SwipeDismissSnackbar

// Snackbar in the theme's error colours.
internal val `lambda1`: @Composable (SnackbarData) -> Unit = { snackbarData ->
    CTGSnackbar(
        snackbarData = snackbarData,
        backgroundColor = MaterialTheme.colors.error,
        contentColor = MaterialTheme.colors.onError
    )
}
/**
 * Passes an empty lambda as the second argument and lambda1 as the content that draws the message.
 */
internal val `lambda2`: @Composable (SnackbarData) -> Unit = { snackbarData ->
    SwipeDismissSnackbar(snackbarData, {}, lambda1)
}
/**
 * Top of the chain: SnackbarHost hands each snackbar currently shown by hostState to lambda2.
 */
internal val `lambda3`: @Composable (SnackbarHostState) -> Unit = { hostState ->
    SnackbarHost(hostState, Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp), lambda2)
}
