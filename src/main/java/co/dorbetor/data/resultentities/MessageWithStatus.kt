/*
 * Pairs a Message with its MessageStatus as one result value.
 */
package co.dorbetor.data.resultentities

import co.dorbetor.data.entities.messaging.Message
import co.dorbetor.data.entities.messaging.MessageStatus

data class MessageWithStatus(val message: Message, val status: MessageStatus)
