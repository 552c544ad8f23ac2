/*
 * Serves the Ask HR feature: questions are submitted and loaded through the HR and profile APIs,
 * and network outcomes are returned, thrown or wrapped in Result. Conversation messages come from
 * the messaging source and build up in one LiveData holder, which callers receive as a Flow. Every
 * loadConversation call and storeMessage share that holder. A full load resets it and walks back
 * page by page. An update on a loaded conversation merges only the newest page, and storeMessage
 * writes sent messages into it.
 */
package co.dorbetor.domain.repositories.askhr

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import co.dorbetor.base.ErrorResult
import co.dorbetor.base.Result
import co.dorbetor.base.Success
import co.dorbetor.base.extensions.multiDistinctBy
import co.dorbetor.base.extensions.replace
import co.dorbetor.data.entities.askhr.Question
import co.dorbetor.data.entities.askhr.QuestionList
import co.dorbetor.data.entities.askhr.QuestionSubmission
import co.dorbetor.data.entities.messaging.Message
import co.dorbetor.data.entities.messaging.MessageList
import co.dorbetor.data.entities.messaging.MessageResult
import co.dorbetor.data.entities.messaging.MessageStatus
import co.dorbetor.data.repositories.askhr.AskHrSource
import co.dorbetor.data.repositories.messaging.MessageableType
import co.dorbetor.data.repositories.messaging.MessagingSource
import co.dorbetor.data.resultentities.MessageWithStatus
import co.dorbetor.domain.NetworkRequest
import co.dorbetor.domain.NetworkResponse
import co.dorbetor.domain.api.AskHrService
import co.dorbetor.domain.api.ProfileService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class RealAskHrSource @Inject constructor(
    private val api: AskHrService,
    private val profileApi: ProfileService,
    private val messagingSource: MessagingSource
) : AskHrSource,
    NetworkRequest {

    /**
     * One holder for whichever conversation was loaded last; its loaded flag chooses between the
     * merge path and a full reload in loadConversation.
     */
    private val messages = MutableLiveData<MessageResult>()

    override suspend fun submit(
        personUid: String,
        personType: String,
        content: String
    ): Question {
        val questionSubmission = QuestionSubmission(
            personUid,
            personType,
            content
        )
        val response =
            safeApiCall(Dispatchers.IO, false) { api.submitQuestion(questionSubmission.asQueryMap()) }
        // A success returns the created question, and every failure kind is thrown; server errors
        // become a plain Throwable that carries only the server's message.
        return when (response) {
            is NetworkResponse.Success -> response.value
            is NetworkResponse.GenericError -> throw response.exception
            is NetworkResponse.NetworkError -> throw response.exception
            is NetworkResponse.ServerError -> throw Throwable(response.error.message)
        }
    }

    override suspend fun loadQuestions(profileUid: String): QuestionList {
        return QuestionList(getOrThrowSafely(Dispatchers.IO) { profileApi.loadQuestions(profileUid) })
    }

    override suspend fun loadQuestion(profileUid: String, questionUid: String): Result<Question> {
        // The response mapping matches submit, but failures come back as ErrorResult instead of
        // being thrown.
        return when (
            val response = safeApiCall(Dispatchers.IO) { api.loadQuestion(profileUid, questionUid) }
        ) {
            is NetworkResponse.Success -> Success(response.value)
            is NetworkResponse.GenericError -> ErrorResult(response.exception)
            is NetworkResponse.NetworkError -> ErrorResult(response.exception)
            is NetworkResponse.ServerError -> ErrorResult(Throwable(response.error.message))
        }
    }

    override suspend fun loadConversation(
        profileUid: String,
        personUid: String,
        personType: String,
        questionUid: String,
        update: Boolean
    ): Flow<MessageResult> {
        // Fully loaded and only an update requested: fetch the latest page and merge it
        return if (messages.value?.loaded == true && update) {
            // A null page token asks for the latest page only.
            val messageList = messagingSource.fetch(profileUid, personUid, personType, questionUid, MessageableType.Question, null)
            val currentMessages = messages.value?.data ?: emptyList()
            // Fetched messages are marked Delivered and appended after the existing entries, so
            // deduplication sees the current entries first.
            val messageResults = (currentMessages + messageList.messages.map { MessageWithStatus(it, MessageStatus.Delivered) })
                .multiDistinctBy({ it.message.uid }, { it.status })
            messages.value = messages.value?.copy(false, messageResults)
            messages.asFlow()
        } else {
            // Clearing first makes the page walk start from an empty list; paged runs to
            // completion before the flow is returned, so collectors see the fully walked result.
            messages.value = MessageResult()
            paged(
                pagedCall = { prevPage ->
                    messagingSource.fetch(
                        profileUid,
                        personUid,
                        personType,
                        questionUid,
                        MessageableType.Question,
                        prevPage
                    )
                },
                onPage = { results ->
                    val value = messages.value ?: MessageResult()
                    Log.d(
                        "case::messages",
                        "current=${value.data?.size ?: -1}, page=${results.messages.size}"
                    )
                    val data = ((value.data ?: emptyList()) + results.messages
                        .map { MessageWithStatus(it, MessageStatus.Delivered) })
                        .distinctBy { it.message.uid }
                    withContext(Dispatchers.Main) {
                        // LiveData.setValue must run on the main thread, so page results are
                        // switched to Main before being stored; distinctBy keeps the first copy of
                        // each uid, so pages [a,b] then [b,c] give [a,b,c].
                        messages.value = value.copy(false, data)
                    }
                },
                onEnd = {
                    withContext(Dispatchers.Main) {
                        // Keeps the accumulated data and sets the third copy argument to true; if
                        // the holder is null, it stays null.
                        messages.value = messages.value?.let { it.copy(false, it.data, true) }
                    }
                },
            )
            messages.asFlow()
        }
    }

    // Walks back through previous pages until a page is empty or has no previous page
    private suspend fun paged(
        pagedCall: suspend (String) -> MessageList?,
        prevPage: String = "",
        onPage: suspend (MessageList) -> Unit,
        onEnd: suspend () -> Unit
    ) {
        val results = pagedCall(prevPage)
        results?.let { onPage(it) }
        // Recursion continues only while a page was returned, has a previous-page token and is not
        // empty. For example, pages P1 (prev P2) and P2 (no prev) give onPage twice, then onEnd
        // exactly once.
        if (results?.prevPage != null && results.messages.isNotEmpty()) {
            paged(pagedCall, results.prevPage, onPage, onEnd)
        } else {
            onEnd()
        }
    }

    override suspend fun storeMessage(
        messageableUid: String,
        message: Message,
        messageUid: String,
        status: MessageStatus
    ): String {
        val value = messages.value
        val currentData = value?.data ?: emptyList()
        // A message with the same uid, such as a pending local copy, is replaced in place under
        // the new uid and status; otherwise the entry is appended at the end.
        val data = if (currentData.firstOrNull { it.message.uid == message.uid } != null) {
            currentData.replace(
                MessageWithStatus(message.copy(uid = messageUid), status)
            ) { it.message.uid == message.uid }
        } else {
            currentData + MessageWithStatus(message.copy(uid = messageUid), status)
        }
        // When no conversation has been loaded, the holder stays null and nothing is stored, yet
        // the uid is still returned.
        messages.value = value?.copy(true, data)
        return messageUid
    }
}
