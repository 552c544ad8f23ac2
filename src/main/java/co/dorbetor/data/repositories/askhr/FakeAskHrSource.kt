/*
 * Serves canned ask-HR data with no backend. On construction it parses the bundled questions raw
 * resource with Gson into a list of maps, typed through MapListTypeToken, and converts each map
 * into a Question. Every method except loadConversation waits 500 ms and then answers from that
 * list. Only storeMessage lets an argument shape its result.
 */
package co.dorbetor.data.repositories.askhr

import android.content.Context
import co.dorbetor.base.Result
import co.dorbetor.base.Success
import co.dorbetor.base.extensions.mapToObject
import co.dorbetor.base.gson
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.data.R
import co.dorbetor.data.entities.askhr.Question
import co.dorbetor.data.entities.askhr.QuestionList
import co.dorbetor.data.entities.messaging.Message
import co.dorbetor.data.entities.messaging.MessageResult
import co.dorbetor.data.entities.messaging.MessageStatus
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class FakeAskHrSource @Inject constructor(
    private val context: Context,
    resources: ResourceHelper
) : AskHrSource, CoroutineScope by CoroutineScope(Dispatchers.IO) {
    /**
     * Filled once in init and only read afterwards, so each call sees the same questions.
     */
    private val questions: List<Question>

    init {
        // Questions come from the bundled raw resource; entries that fail to map are skipped.
        questions = gson
            .fromJson<ArrayList<Map<String, Any?>>?>(resources.getRawResource(R.raw.questions), MapListTypeToken().type)
            ?.mapNotNull {
                try {
                    mapToObject<Question>(it)
                } catch (e: Throwable) {
                    null
                }
            }
            ?: emptyList()
    }

    override suspend fun submit(personUid: String, personType: String, content: String): Question {
        delay(500)
        // Always returns the first parsed question; if the resource produced no questions,
        // indexing throws IndexOutOfBoundsException.
        return questions[0]
    }

    override suspend fun loadQuestions(profileUid: String): QuestionList {
        delay(500)
        return QuestionList(questions)
    }

    override suspend fun loadQuestion(
        profileUid: String,
        questionUid: String
    ): Result<Question> {
        delay(500)
        // Same first-question answer as submit, wrapped in Success.
        return Success(questions[0])
    }

    override suspend fun loadConversation(
        profileUid: String,
        personUid: String,
        personType: String,
        questionUid: String,
        update: Boolean
    ): Flow<MessageResult> {
        // Emits one fixed MessageResult at once, with no delay, whatever the arguments are.
        return flowOf(MessageResult(false, listOf(), true))
    }

    override suspend fun storeMessage(
        messageableUid: String,
        message: Message,
        messageUid: String,
        status: MessageStatus
    ): String? {
        delay(500)
        // Echoes messageUid.
        return messageUid
    }

}
