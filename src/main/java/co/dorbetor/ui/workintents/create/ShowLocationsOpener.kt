/*
 * Callback that opens the location list by setting the shared show-locations flag to true.
 */
package co.dorbetor.ui.workintents.create

import androidx.compose.runtime.MutableState

internal class ShowLocationsOpener(
    private val showLocationsState: MutableState<Boolean>
) : () -> Unit {

    override operator fun invoke() {
        showLocationsState.value = true
    }
}
