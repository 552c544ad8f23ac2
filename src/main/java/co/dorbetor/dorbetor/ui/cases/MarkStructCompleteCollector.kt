/*
 * Handles the result of marking an instruction complete. In-progress and failure only toggle the
 * instruction progress indicator. Success hides the indicator, shows a confirmation message,
 * triggers a vibration and writes the new completion time into state. Only the instruction's
 * completedAt and the completedOn text change; other instruction fields keep their values.
 */
package co.dorbetor.dorbetor.ui.cases

import co.dorbetor.base.extensions.toDateAndTime
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.network.model.Lce
import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewEffect
import co.dorbetor.data.entities.reporting.cases.CaseInstruction
import kotlinx.coroutines.flow.FlowCollector

class MarkStructCompleteCollector(
    private val model: CasesViewModel
): FlowCollector<Lce<CaseInstruction>> {
    override suspend fun emit(value: Lce<CaseInstruction>) {
        when(value) {
            is Lce.Failure -> model.emitEffect(CaseManagementViewEffect.HideInstructionProgress)
            Lce.InProgress -> model.emitEffect(CaseManagementViewEffect.ShowInstructionProgress)
            is Lce.Success -> {
                model.emitEffect(CaseManagementViewEffect.HideInstructionProgress)
                model.emitEffect(
                    CaseManagementViewEffect.ShowMessage(R.string.marked_complete)
                )
                model.emitEffect(CaseManagementViewEffect.Vibrate)
                // If the state holds no instruction, instructions stays null and only completedOn
                // is updated.
                model.setState {
                    val instructions = this.instructions
                    copy(
                        instructions = instructions.copy(
                            instructions = instructions.instructions?.copy(
                                completedAt = value.data.completedAt
                            ),
                            completedOn = value.data.completedAt?.toDateAndTime("MM/dd")?.let {
                                // completedAt is converted with the pattern MM/dd, so the date
                                // part shows month and day only. A null completedAt, or a null
                                // from toDateAndTime, leaves completedOn empty.
                                model.resources.getString(
                                    R.string.case_instructions_completed_at,
                                    it.date,
                                    it.time,
                                )
                            } ?: ""
                        )
                    )
                }
            }
        }
    }
}
