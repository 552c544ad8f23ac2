/*
 * Survey view state: save status, starting Idle, plus the current screening Step.
 */
package co.dorbetor.dorbetor.ui.wizard.survey

import co.dorbetor.dorbetor.arch.ViewState
import co.dorbetor.data.entities.screening.Step

data class SurveyState(
    val save: SaveState = SaveState.Idle,
    val step: Step = Step()
) : ViewState
