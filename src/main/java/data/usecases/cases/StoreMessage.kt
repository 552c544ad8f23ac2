/*
 * Hands a message, its status and an optional callback straight to the repository to store under a
 * case. messageUid falls back to the message's own uid when omitted.
 */
package data.usecases.cases

import co.dorbetor.data.entities.messaging.Message
import co.dorbetor.data.entities.messaging.MessageStatus
import data.repository.cases.CasesRepository

class StoreMessage(
    private val repository: CasesRepository
) {
    operator fun invoke(caseUid: String, message: Message, messageUid: String = message.uid,
                        status: MessageStatus, callback: ((messageUid: String) -> Unit)? = null) {
        repository.storeMessage(caseUid, message, messageUid, status, callback)
    }
}
