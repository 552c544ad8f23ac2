/*
 * Creates a new Compose state for the date-to-intent selections, starting as an empty map so no
 * date is selected.
 */
package co.dorbetor.ui.workintents.create

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import co.dorbetor.data.resultentities.IntentDisplay
import java.util.Date

object SelectionsStateFactory : () -> MutableState<Map<Date, IntentDisplay>> {
    override fun invoke(): MutableState<Map<Date, IntentDisplay>> =
        mutableStateOf(emptyMap())
}
