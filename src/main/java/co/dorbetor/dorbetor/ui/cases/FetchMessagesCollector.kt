/*
 * Writes each incoming MessageResult into the messaging state, with its messages sorted by
 * timestamp.
 */
package co.dorbetor.dorbetor.ui.cases

import co.dorbetor.dorbetor.ui.cases.list.MessageResult
import kotlinx.coroutines.flow.FlowCollector

class FetchMessagesCollector(
    private val model: CasesViewModel
): FlowCollector<MessageResult> {
    override suspend fun emit(value: MessageResult) {
        val sortedMessages = value.data?.sortedBy {
            it.timestamp
        }
        // The update is skipped when the sorted list equals the messages already held. A result
        // that differs only in order, or only in fields other than data, does not trigger a new
        // state.
        if (model.lastState.messaging.messages.data != sortedMessages) {
            model.setState {
                val messaging = this.messaging
                copy(
                    messaging = messaging.copy(
                        messages = value.copy(
                            data = value.data?.sortedBy { message -> message.timestamp }
                        )
                    )
                )
            }
        }
    }
}
