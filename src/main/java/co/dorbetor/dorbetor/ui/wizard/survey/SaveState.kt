/*
 * Save progress states: idle, in flight, succeeded with a Result, or failed with a message.
 */
package co.dorbetor.dorbetor.ui.wizard.survey

import co.dorbetor.data.entities.Result

sealed class SaveState {
    object Idle: SaveState()
    object Loading: SaveState()
    data class Success(val result: Result): SaveState()
    data class Error(val error: String): SaveState()
}
