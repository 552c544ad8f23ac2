/*
 * Wraps an actioner as a no-argument callback that dispatches ReserveSpaceAction.ClearError.
 */
package co.dorbetor.reservations.reserve

private class ClearErrorCallback(private val actioner: (ReserveSpaceAction) -> Unit) : () -> Unit {
    override fun invoke() = ReserveSpaceAction.ClearError.let(actioner)
}
