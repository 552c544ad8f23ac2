/*
 * Builds the instructions section of a CaseManagementViewState from one CaseInstruction and its
 * date/time pairs, which are already split into strings. Each pair becomes a localized sentence
 * through the view model's resources. The class is a function object of type
 * (CaseManagementViewState) -> CaseManagementViewState. Only the instructions field is replaced;
 * every other part of the incoming state is carried over by copy.
 */
package co.dorbetor.dorbetor.ui.cases

import co.dorbetor.base.extensions.DateAndTimeStrings
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewState
import co.dorbetor.dorbetor.ui.cases.list.InstructionState
import co.dorbetor.data.entities.reporting.cases.CaseInstruction
import co.dorbetor.data.extensions.isCompleted
import co.dorbetor.data.extensions.isDue

class CheckInstructionsStateUpdate(
    private val instructions: CaseInstruction,
    private val model: CasesViewModel,
    private val dueDate: DateAndTimeStrings?,
    private val provided: DateAndTimeStrings?,
    private val created: DateAndTimeStrings?,
    private val completed: DateAndTimeStrings?,
    private val seenAlready: Boolean
): (CaseManagementViewState) -> CaseManagementViewState  {
    /**
     * A missing provided or created date still yields a string, with empty arguments in the
     * template. A missing completion yields an empty completedOn instead.
     */
    override fun invoke(state: CaseManagementViewState): CaseManagementViewState = state.copy(
        instructions = InstructionState(
            instructions = instructions,
            dueOn = if (instructions.isDue() && !instructions.isCompleted()) {
                // The due-date line appears only while the instruction is due and not yet
                // completed. For example, a due but completed instruction gets an empty dueOn even
                // when dueDate is set.
                model.resources.getString(
                    R.string.case_instruction_due_date,
                    dueDate?.date ?: "",
                    default = "",
                )
            } else {
                ""
            },
            providedOn = model.resources.getString(
                R.string.case_instruction_provided_on,
                provided?.date ?: "",
                provided?.time ?: "",
            ),
            caseCreated = model.resources.getString(
                R.string.case_created_at,
                created?.date ?: "",
                created?.time ?: "",
            ),
            completedOn = completed?.let {
                // When completed is present, its date and time both fill the template. Otherwise
                // the text is empty rather than a template with blanks.
                model.resources.getString(
                    R.string.case_instructions_completed_at,
                    it.date,
                    it.time,
                )
            } ?: "",
            hasBeenSeen = seenAlready,
        )
    )
}
