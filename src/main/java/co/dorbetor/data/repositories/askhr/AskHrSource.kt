/*
 * Declares the backend operations behind ask-HR: submitting a question as an employer account,
 * listing and fetching a profile's questions, streaming a question's conversation, and storing a
 * message. Every operation suspends, so callers must run it inside a coroutine.
 */
package co.dorbetor.data.repositories.askhr

import co.dorbetor.base.Result
import co.dorbetor.data.entities.askhr.Question
import co.dorbetor.data.entities.askhr.QuestionList
import co.dorbetor.data.entities.messaging.Message
import co.dorbetor.data.entities.messaging.MessageResult
import co.dorbetor.data.entities.messaging.MessageStatus
import kotlinx.coroutines.flow.Flow

interface AskHrSource {
    suspend fun submit(
        personUid: String,
        personType: String,
        content: String
    ): Question

    suspend fun loadQuestions(profileUid: String): QuestionList

    /**
     * Unlike submit, this wraps the question in a Result instead of returning it bare.
     */
    suspend fun loadQuestion(profileUid: String, questionUid: String): Result<Question>

    /**
     * Returns a Flow, so collectors can receive several MessageResult emissions rather than one
     * value.
     */
    suspend fun loadConversation(
        profileUid: String,
        personUid: String,
        personType: String,
        questionUid: String,
        update: Boolean
    ): Flow<MessageResult>

    suspend fun storeMessage(
        messageableUid: String,
        message: Message,
        messageUid: String,
        status: MessageStatus
    ): String?

}
