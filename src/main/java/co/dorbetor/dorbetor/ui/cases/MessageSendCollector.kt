/*
 * Records the outcome of sending one temporary message: on success it is stored as Delivered with
 * the uid the send reported, on failure as Failed, and in-progress states are ignored.
 */
package co.dorbetor.dorbetor.ui.cases

import co.dorbetor.data.entities.messaging.Message
import co.dorbetor.data.entities.messaging.MessageStatus
import co.dorbetor.data.entities.reporting.cases.Case

import data.repository.cases.SendMessageState

import kotlinx.coroutines.flow.FlowCollector

class MessageSendCollector(
    private val viewModel: CasesViewModel,
    private val case: Case?,
    private val tmpMessage: Message
) : FlowCollector<SendMessageState> {
    override suspend fun emit(value: SendMessageState) {
        // A null case stores the message under an empty case uid rather than skipping it.
        when (value) {
            SendMessageState.InProgress -> {
                // Nothing is stored until sending has finished.
            }
            is SendMessageState.Success ->
                viewModel.storeMessage(
                    case?.uid ?: "",
                    tmpMessage,
                    value.messageUid,
                    MessageStatus.Delivered
                )
            is SendMessageState.Failure ->
                viewModel.storeMessage(case?.uid ?: "", tmpMessage, status = MessageStatus.Failed)
        }
    }
}
