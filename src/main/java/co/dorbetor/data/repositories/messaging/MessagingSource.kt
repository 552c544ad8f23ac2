/*
 * Contract for reading and posting messages in a thread identified by profile uid, person uid and
 * type, and messageable uid and type.
 */
package co.dorbetor.data.repositories.messaging

import co.dorbetor.base.Result
import co.dorbetor.data.entities.messaging.MessageList
import co.dorbetor.data.entities.messaging.MessageReceipt

interface MessagingSource {

    /**
     * nextPage selects the page to load; MessagingRepository passes null unless it is given a key.
     */
    suspend fun fetch(
        profileUid: String,
        personUid: String,
        personType: String,
        messageableUid: String,
        messagebleType: MessageableType,
        nextPage: String?
    ): MessageList

    /**
     * The outcome comes back wrapped in a Result holding a MessageReceipt.
     */
    suspend fun send(
        profileUid: String,
        personUid: String,
        personType: String,
        messageableUid: String,
        messagebleType: MessageableType,
        content: String
    ): Result<MessageReceipt>

}
