/*
 * Reacts to the loading of a single Case. Progress and failure only toggle the progress indicator.
 * On success, the person uid and the case go into the saved state handle, and status and
 * organization name go into the view state. The instruction, message and document loads then
 * start.
 */
package co.dorbetor.dorbetor.ui.cases

import co.dorbetor.dorbetor.network.model.Lce
import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewEffect
import co.dorbetor.data.entities.reporting.cases.Case
import kotlinx.coroutines.flow.FlowCollector

class LoadCaseCollector(
    private val model: CasesViewModel,
    private val personUid: String,
): FlowCollector<Lce<Case>> {
    override suspend fun emit(value: Lce<Case>) {
        when(value) {
            is Lce.Failure -> model.emitEffect(CaseManagementViewEffect.HideProgress)
            Lce.InProgress -> model.emitEffect(CaseManagementViewEffect.ShowProgress)
            is Lce.Success -> {
                model.emitEffect(CaseManagementViewEffect.HideProgress)
                val case = value.data
                // The case is stored as its toString() text, not as the object itself.
                model.stateHandle["personUid"] = personUid
                model.stateHandle["case"] = case.toString()
                // Messaging and documents are enabled only while the case status reports open, and
                // they are disabled again when it does not.
                model.setState {
                    copy(
                        status = case.status,
                        name = case.organizationName,
                        messaging = messaging.copy(
                            enabled = case.status.isOpen()
                        ),
                        documents = documents.copy(
                            enabled = case.status.isOpen()
                        )
                    )
                }
                // These follow-up loads start only after a successful case load, never on progress
                // or failure.
                model.checkInstructions()
                model.fetchMessages()
                model.fetchDocuments()
            }
        }
    }
}
