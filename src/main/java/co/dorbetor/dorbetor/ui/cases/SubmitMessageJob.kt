package co.dorbetor.dorbetor.ui.cases

import co.dorbetor.data.entities.messaging.Message
import co.dorbetor.data.entities.reporting.cases.Case

/**
 * Job to send message asynchronously using coroutine
 */
internal class SubmitMessageJob(
    private val viewModel: CasesViewModel,
    private val personUid: String,
    private val personType: String,
    private val case: Case?,
    private val content: String,
    private val tmpMessage: Message
) {
    /**
     * Sends the message and stores it with the outcome of the send.
     */
    suspend fun submit() {
        // A null case is sent with an empty case uid.
        val msgSentFlow =
            viewModel.sendMessage(personUid, personType, case?.uid ?: "", content)

        // collect suspends until the send flow completes, so submit returns only after every state
        // has been handled.
        msgSentFlow.collect(MessageSendCollector(viewModel, case, tmpMessage))
    }

}
