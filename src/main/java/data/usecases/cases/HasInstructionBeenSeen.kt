/*
 * Exposes the tracker's seen-check for one case instruction as an invokable use case, passing the
 * call straight through.
 */
package data.usecases.cases

import co.dorbetor.data.entities.reporting.cases.CaseInstruction

import data.tracking.cases.CaseInstructionTracking

class HasInstructionBeenSeen internal constructor(private val tracker: CaseInstructionTracking) {

    suspend operator fun invoke(instruction: CaseInstruction) =
        tracker.hasInstructionBeenSeen(instruction)
}
