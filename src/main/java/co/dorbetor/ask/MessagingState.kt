/*
 * Messages for the Ask HR state, with messaging disabled by default.
 */
package co.dorbetor.ask

import co.dorbetor.data.entities.messaging.MessageResult

data class MessagingState(
    val messages: MessageResult = MessageResult(),
    val enabled: Boolean = false
)
