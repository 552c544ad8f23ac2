/*
 * Use case that hands a message, its uid and its status to the repository, stored under the given
 * messageable uid.
 */
package co.dorbetor.domain.usecases.askhr

import co.dorbetor.data.entities.messaging.Message
import co.dorbetor.data.entities.messaging.MessageStatus
import co.dorbetor.data.repositories.askhr.AskHrRepository
import javax.inject.Inject

class StoreMessage @Inject constructor(val repository: AskHrRepository) {

    /**
     * Arguments pass through unchanged; the result is whatever storeMessage returns.
     */
    suspend operator fun invoke(
        messageableUid: String,
        message: Message,
        messageUid: String,
        status: MessageStatus
    ) = repository.storeMessage(
        messageableUid, message, messageUid, status)
}
