/*
 * Shows the given text as a snackbar, suspending until that snackbar is dismissed.
 */
package co.dorbetor.badges

import androidx.compose.material.SnackbarHostState

suspend fun showUnableToGetBadgesSnackbar(snackbarHostState: SnackbarHostState, unableToGetBadges: String) {
    snackbarHostState.showSnackbar(message = unableToGetBadges)
}
