/*
 * Records that an instruction was seen. It writes a copy of the instruction with seenAt set to
 * storedDate into the view state and sets hasBeenSeen to true.
 */
package co.dorbetor.dorbetor.ui.cases

import co.dorbetor.data.entities.reporting.cases.CaseInstruction

import java.util.Date

internal class MarkStructSeenAction (
        private val viewModel: CasesViewModel,
        private val instruction: CaseInstruction,
        private val storedDate: Date) {
    fun run() {
        viewModel.setState {
            copy(instructions = instructions.copy(instructions = instruction.copy(seenAt = storedDate), hasBeenSeen = true))
        }
    }
}
