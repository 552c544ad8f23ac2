/*
 * Holds instruction details for a case: an optional instruction, date strings that default to
 * empty, and a seen flag.
 */
package co.dorbetor.dorbetor.ui.cases.list

import co.dorbetor.data.entities.reporting.cases.CaseInstruction

data class InstructionState(
    val instructions: CaseInstruction? = null,
    val dueOn: String = "",
    val providedOn: String = "",
    val caseCreated: String = "",
    val completedOn: String = "",
    val hasBeenSeen: Boolean = false
)
