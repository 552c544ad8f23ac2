/*
 * Supplies a fresh Compose state for the chosen location, which starts as null until something
 * assigns it.
 */
package co.dorbetor.ui.workintents.create

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import co.dorbetor.data.resultentities.LocationItem

object SelectedLocationStateFactory : () -> MutableState<LocationItem?> {
    override fun invoke(): MutableState<LocationItem?> = mutableStateOf(null)
}
