/*
 * User actions sent to the location screen's view model: Refresh or ClearError.
 */
package co.dorbetor.reservations.location

sealed class LocationSelectAction {
    object Refresh : LocationSelectAction()
    object ClearError : LocationSelectAction()
}
