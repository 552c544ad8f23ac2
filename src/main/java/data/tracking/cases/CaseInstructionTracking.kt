/*
 * Declares suspend operations that mark case instructions as seen, check whether and when one was
 * seen, and reset tracking.
 */
package data.tracking.cases

import co.dorbetor.data.entities.reporting.cases.CaseInstruction

import java.util.Date

interface CaseInstructionTracking {
    suspend fun markInstructionSeen(vararg instruction: CaseInstruction)

    suspend fun hasInstructionBeenSeen(instruction: CaseInstruction): Boolean

    suspend fun whenWasInstructionSeen(instruction: CaseInstruction): Date?

    suspend fun reset()
}
