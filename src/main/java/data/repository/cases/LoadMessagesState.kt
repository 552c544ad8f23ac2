/*
 * States for loading messages: in progress, a list of messages on success, or failure with a
 * message and code.
 */
package data.repository.cases

import co.dorbetor.data.entities.messaging.Message

sealed class LoadMessagesState {
    object InProgress : LoadMessagesState()
    data class Success(val page: List<Message>) : LoadMessagesState()
    data class Failure(val message: String, val code: Int) : LoadMessagesState()
}
