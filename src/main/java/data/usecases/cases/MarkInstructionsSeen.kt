/*
 * Marks a case instruction as seen at most once per call, skipping ones already flagged. The
 * repository's result goes to the tracker, and any failure is printed rather than thrown, except
 * coroutine cancellation.
 */
package data.usecases.cases

import co.dorbetor.data.entities.reporting.cases.CaseInstruction
import co.dorbetor.data.extensions.wasSeen
import data.repository.cases.CasesRepository
import data.tracking.cases.CaseInstructionTracking
import kotlinx.coroutines.CancellationException

class MarkInstructionsSeen(
    private val repository: CasesRepository,
    private val tracker: CaseInstructionTracking
) {

    suspend operator fun invoke(caseUid: String, instruction: CaseInstruction) {
        if (instruction.wasSeen) return
        try {
            repository
                .markInstructionsSeen(caseUid, instruction)
                .also { tracker.markInstructionSeen(it) }
        } catch (e: CancellationException) {
            // Rethrown so cancelling the calling coroutine still stops it instead of being printed
            // and lost.
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
