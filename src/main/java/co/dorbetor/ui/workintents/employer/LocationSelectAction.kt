/*
 * Closed set of screen actions: request a refresh or dismiss the current error.
 */
package co.dorbetor.ui.workintents.employer

sealed class LocationSelectAction {
    object Refresh : LocationSelectAction()
    object ClearError : LocationSelectAction()
}
