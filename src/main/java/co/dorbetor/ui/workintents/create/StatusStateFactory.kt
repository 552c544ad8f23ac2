/*
 * Creates a new Compose state for the chosen status, which starts as null until one is picked.
 */
package co.dorbetor.ui.workintents.create

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import co.dorbetor.data.resultentities.IntentStatusItem

object StatusStateFactory : () -> MutableState<IntentStatusItem?> {
    override fun invoke(): MutableState<IntentStatusItem?> = mutableStateOf(null)
}
