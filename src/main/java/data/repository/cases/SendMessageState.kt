/*
 * States for sending a message: in progress, success with the message uid, or failure with a
 * message and code.
 */
package data.repository.cases

sealed class SendMessageState {
    object InProgress : SendMessageState()
    data class Success(val messageUid: String) : SendMessageState()
    data class Failure(val message: String, val code: Int) : SendMessageState()
}
