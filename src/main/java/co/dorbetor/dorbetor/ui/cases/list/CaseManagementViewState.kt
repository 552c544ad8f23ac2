/*
 * Immutable screen state for the case list: the cases, an optional case status, and nested
 * instruction, messaging and document sub-states. Every parameter has a default, so
 * CaseManagementViewState() builds an empty state.
 */
package co.dorbetor.dorbetor.ui.cases.list

import co.dorbetor.dorbetor.arch.ViewState
import co.dorbetor.dorbetor.ui.cases.models.UiCase
import co.dorbetor.data.entities.reporting.cases.CaseStatus

data class CaseManagementViewState(
    val statusCardPadding: Int = 0,
    val cases: List<UiCase> = emptyList(),
    val status: CaseStatus? = null,
    val instructionsExpanded: Boolean = false,
    val instructions: InstructionState = InstructionState(),
    val name: String? = "",
    val messaging: MessagingState = MessagingState(),
    val documents: DocumentState = DocumentState()
) : ViewState
