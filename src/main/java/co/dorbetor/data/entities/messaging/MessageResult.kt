/*
 * A nullable list of messages with status, plus two flags that both default to false.
 */
package co.dorbetor.data.entities.messaging

import co.dorbetor.data.resultentities.MessageWithStatus

data class MessageResult(
    val triggeredFromUser: Boolean = false,
    val data: List<MessageWithStatus>? = null,
    val loaded: Boolean = false
)
