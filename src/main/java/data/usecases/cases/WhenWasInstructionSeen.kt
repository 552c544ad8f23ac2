/*
 * Returns exactly the Date the tracker reports for a case instruction, including null, without
 * doing any lookup of its own.
 */
package data.usecases.cases

import co.dorbetor.data.entities.reporting.cases.CaseInstruction
import data.tracking.cases.CaseInstructionTracking
import java.util.Date

class WhenWasInstructionSeen(
    private val tracker: CaseInstructionTracking
) {
    suspend operator fun invoke(instruction: CaseInstruction): Date? {
        return tracker.whenWasInstructionSeen(instruction)
    }
}
