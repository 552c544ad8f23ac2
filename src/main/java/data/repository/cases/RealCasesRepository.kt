/*
 * Loads a profile's cases and a case's chat from the network through safeApiCall and keeps the
 * case list and the active case in caseCache. getCase sets the active case, which loadDocuments
 * then reads without a network call. Chat lives in one LiveData exposed as a Flow: the first
 * loadMessages starts a background walk back through older pages, and later calls only merge the
 * newest page. storeMessage, sendMessage and sendDocument report through callbacks, while the
 * suspend loaders throw a Throwable on failure. A generation counter lets getCase discard page
 * results still arriving for a previously viewed case.
 */
package data.repository.cases

import android.net.Uri
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow

import co.dorbetor.base.extensions.getFileName
import co.dorbetor.base.extensions.getMimeType
import co.dorbetor.base.extensions.readBytes
import co.dorbetor.base.extensions.now
import co.dorbetor.base.extensions.replace
import co.dorbetor.dorbetor.network.config.api.CaseService
import co.dorbetor.dorbetor.network.config.api.ChatService
import co.dorbetor.dorbetor.ui.cases.list.MessageResult
import co.dorbetor.data.entities.messaging.Message
import co.dorbetor.data.entities.messaging.MessagePageResult
import co.dorbetor.data.entities.messaging.MessageStatus
import co.dorbetor.data.entities.messaging.OutgoingChatMessage
import co.dorbetor.data.entities.reporting.cases.Case
import co.dorbetor.data.entities.reporting.cases.CaseInstruction
import co.dorbetor.data.extensions.update
import co.dorbetor.data.persistence.DataProcessor
import co.dorbetor.data.repositories.messaging.MessageableType
import co.dorbetor.data.resultentities.forUi
import co.dorbetor.domain.NetworkRequest
import co.dorbetor.domain.NetworkResponse
import co.dorbetor.domain.ServerError

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class RealCasesRepository(
    private val casesApi: CaseService,
    private val chatApi: ChatService,
    private val processor: DataProcessor,
    private val caseCache: CaseDataStore
) : CasesRepository, NetworkRequest, CoroutineScope {

    /**
     * Coroutines launched by this repository start on Dispatchers.IO and must switch to
     * Dispatchers.Main before touching messages.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Single chat state for whichever case is active; it is written through .value, which LiveData
     * accepts only on the main thread.
     */
    private val messages = MutableLiveData<MessageResult>()
    /**
     * Each paging run in loadMessages captures this value, and its callbacks write only while it
     * still matches.
     */
    private var messageGeneration = 0
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Replaces the cached case list with the server's list; on failure nothing in the cache
     * changes and a Throwable carries the message.
     */
    override suspend fun loadCases(): List<Case> {
        val profileUid = processor.fetchStringValueForKey("PREF_PROFILE_UID")

        return safeApiCall(Dispatchers.IO) { casesApi.loadCases(profileUid) }.run {
            when (this) {
                is NetworkResponse.Success -> {
                    // Clearing before addAll makes the cache mirror only the latest response
                    // instead of accumulating duplicates across reloads.
                    caseCache.cases.clear()
                    caseCache.cases.addAll(value.cases)
                    // Resetting the active case means loadDocuments reports a failure until
                    // getCase is called again.
                    caseCache.activeCase = null

                    value.cases
                }
                is NetworkResponse.GenericError -> {
                    // A GenericError's message text is parsed as a server error body; if that
                    // yields nothing, the fixed fallback text is thrown instead.
                    val serverError =
                        ServerError.fromBody(exception.localizedMessage)

                    throw Throwable(
                        serverError?.message ?: "Unable to load cases. Please try again"
                    )
                }
                is NetworkResponse.NetworkError -> throw exception
                is NetworkResponse.ServerError -> throw Throwable(error.message)
            }
        }
    }

    /**
     * Fetches one case, makes it the active case and returns it, resetting the chat first when the
     * result differs from the cached active case.
     */
    override suspend fun getCase(personUid: String, caseUid: String): Case {
        val profileUid = processor.fetchStringValueForKey("PREF_PROFILE_UID")

        return safeApiCall(Dispatchers.IO) {
            casesApi.getCaseById(
                profileUid,
                personUid,
                caseUid
            )
        }.run {
            when (this) {
                is NetworkResponse.Success -> {
                    //If there is a change, then we must reset chat, otherwise once you've loaded it once, it wont do it again.
                    if (caseCache.activeCase != value.case) {
                        // The comparison uses Case equality, so any changed field, not only a
                        // different case, triggers the reset; bumping the counter makes paging
                        // still running for the old case drop its remaining pages.
                        messageGeneration++
                        messages.value = MessageResult()
                    }
                    caseCache.activeCase = value.case
                    // When the response carried no case, activeCase becomes null and this elvis
                    // throws.
                    caseCache.activeCase
                        ?: throw Throwable("Unable to load case due to missing response. Please try again")
                }
                is NetworkResponse.GenericError -> {
                    val serverError =
                        ServerError.fromBody(exception.localizedMessage)

                    throw Throwable(
                        serverError?.message ?: "Unable to load case. Please try again"
                    )
                }
                is NetworkResponse.NetworkError -> throw exception
                is NetworkResponse.ServerError -> throw Throwable(error.message)
            }
        }
    }

    /**
     * Returns the same LiveData-backed Flow on every call; the first path fills it asynchronously,
     * so the Flow is returned before paging ends.
     */
    override suspend fun loadMessages(
        personUid: String,
        personType: String,
        caseUid: String
    ): Flow<MessageResult> {
        // Takes the full paging path while there is no result yet or the current result does not
        // report loaded.
        if (messages.value == null || !messages.value!!.loaded) {
            messages.value = MessageResult()
            // Captured so that pages still arriving after getCase switches cases are ignored.
            val generation = messageGeneration

            this.paged(pagedCall = { prev ->
                val pageParam = if (prev.isEmpty()) null else prev.split("=").run {
                    Pair(this[0], this[1])
                }

                loadMessagePage(
                    personUid,
                    personType,
                    caseUid,
                    pageParam?.let { mapOf(it) } ?: mapOf()
                )
            }, onPage = { page ->
                val pageItems = page.data.map { it.forUi() }

                withContext(Dispatchers.Main) {
                    //because we're updating on a background thread
                    if (generation != messageGeneration) return@withContext
                    // Falls back to an empty result if the value was cleared between pages.
                    val result = messages.value ?: MessageResult()

                    // Each page is appended after what is already held, so the list grows in the
                    // order the pages arrive.
                    val currentMessages = (result.data ?: listOf()) + pageItems

                    // Logs -1 as the current size when no data has been set yet.
                    Log.d("case::messages", "current=${result.data?.size ?: -1}, page=${pageItems.size}")

                    // distinctBy keeps the first entry per uid, e.g. held [a, b] plus page [b, c]
                    // gives [a, b, c], and the already-held b wins.
                    val distinctMessages = currentMessages.distinctBy { it.uid }

                    // The first positional copy argument is set to false on every page update.
                    messages.value = result.copy(false, distinctMessages)
                }
            }, onEndReached = {
                withContext(Dispatchers.Main) {
                    //because we're updating on a background thread
                    if (generation != messageGeneration) return@withContext
                    // Marks the end by copying with true as the third argument; if messages has no
                    // value, it stays null.
                    messages.value = messages.value?.let { it.copy(false, it.data, true) }
                }
            })

            return messages.asFlow()
        } else {
            // Already loaded, so only the first page, with no options, is fetched and merged.
            val result = loadMessagePage(personUid, personType, caseUid, mapOf())

            val current = messages.value
            val currentMessages = current?.data ?: listOf()

            // Existing entries come first, so distinctBy keeps their versions and only unseen uids
            // are appended at the end.
            val mergedMessages = (currentMessages + result.data.map { it.forUi() }).distinctBy { it.uid }

            messages.value = current?.copy(false, mergedMessages)

            return messages.asFlow()
        }
    }

    /**
     * Walks pages by launching a new coroutine per page rather than looping: each page goes to
     * onPage, then paging continues with links.prev.
     */
    fun paged(
        pagedCall: suspend (prev: String) -> MessagePageResult?,
        prev: String = "",
        onPage: suspend (MessagePageResult) -> Unit,
        onEndReached: suspend () -> Unit
    ) {
        this.launch {
            val response = pagedCall.invoke(prev)

            response?.also { onPage(it) }

            // Paging stops on a null response, an empty page or a missing prev link;
            // loadMessagePage turns any failure into an empty page, so an error also ends here and
            // calls onEndReached.
            if (response != null && response.data.isNotEmpty() && response.links.prev != null) {
                paged(pagedCall, response.links.prev, onPage, onEndReached)
            } else {
                onEndReached()
            }

        }
    }

    /**
     * Fetches one chat page for a case; unlike the other suspend loaders it never throws for a
     * failed response but returns an empty page.
     */
    override suspend fun loadMessagePage(
        personUid: String,
        personType: String,
        caseUid: String,
        options: Map<String, String>
    ): MessagePageResult {
        val profileUid = processor.fetchStringValueForKey("PREF_PROFILE_UID")

        return safeApiCall(Dispatchers.IO) {
            // The extra options are added last, so a key in options replaces a base filter of the
            // same name.
            chatApi.getChat(
                profileUid,
                mapOf(
                    "person_uid" to personUid,
                    "person_type" to personType,
                    "messageable_type" to MessageableType.Case.name,
                    "messageable_uid" to caseUid,
                ) + options
            )
        }.run {
            when (this) {
                is NetworkResponse.Success -> {
                    value
                }
                is NetworkResponse.GenericError -> {
                    // The empty page with an empty link cannot be told apart from a case that has
                    // no messages.
                    MessagePageResult(MessagePageResult.Links(""), listOf())
                }
                is NetworkResponse.NetworkError -> {
                    MessagePageResult(MessagePageResult.Links(""), listOf())
                }
                is NetworkResponse.ServerError -> {
                    MessagePageResult(MessagePageResult.Links(""), listOf())
                }
            }
        }
    }

    /**
     * Answers from the cached active case only: InProgress first, then exactly one Failure or
     * Success, all before this returns.
     */
    override fun loadDocuments(
        personUid: String,
        caseUid: String,
        callback: LoadDocumentsState.() -> Unit
    ) {
        callback(LoadDocumentsState.InProgress)

        val case = caseCache.activeCase

        if (case == null) {
            callback(
                LoadDocumentsState.Failure(
                    message = "Unable to find case. Please try again",
                    code = -1
                )
            )
        } else {
            // A case with null documents is reported as an empty list rather than a failure.
            callback(LoadDocumentsState.Success(documents = case.documents ?: listOf()))
        }
    }

    /**
     * Inserts or updates one message in the chat state on the main thread, then reports the
     * message's local uid.
     */
    override fun storeMessage(
        caseUid: String,
        message: Message,
        messageUid: String,
        status: MessageStatus,
        callback: ((String) -> Unit)?
    ) {
        launch {
            val uiMessage = message.forUi()
            withContext(Dispatchers.Main) {
            //replace the local message if it is already listed, otherwise append it
            val result = messages.value
            // Matching uses the uid of the message as passed in, before any change to messageUid.
            val existingMessage = result?.data?.find { it.uid == uiMessage.uid }

            // A match is replaced by a copy carrying messageUid and the new status; otherwise the
            // message is appended with its own uid. If messages has no value yet, result?.copy
            // yields null and nothing is stored.
            val updatedMessages = if (existingMessage != null) {
                result!!.data!!.replace(
                    newValue = uiMessage.copy(
                        uid = messageUid,
                        status = status
                    ),
                    block = { it.uid == uiMessage.uid }
                )
            } else {
                (result?.data ?: listOf()) + uiMessage.copy(status = status)
            }

                //because we're updating on a background thread
                messages.value = result?.copy(true, updatedMessages)
            }

            // Runs only after the main-thread write, and passes the uid from before the
            // replacement, not messageUid.
            callback?.invoke(uiMessage.uid)
        }
    }

    /**
     * Posts a chat message; InProgress is reported on the calling thread, and the final state
     * comes later from the background coroutine.
     */
    override fun sendMessage(
        authorUid: String,
        personType: String,
        caseUid: String,
        content: String,
        callback: SendMessageState.() -> Unit
    ) {
        // The profile uid is read before launching, so the value at call time is used even though
        // the request waits.
        val profileUid = processor.fetchStringValueForKey("PREF_PROFILE_UID")

        callback(SendMessageState.InProgress)

        launch {
            // The request is sent only after a fixed 500 ms wait.
            delay(500)

            safeApiCall(Dispatchers.IO) {
                chatApi.sendChatMessage(
                    profileUid = profileUid,
                    contents = OutgoingChatMessage(
                        personUid = authorUid,
                        personType = personType,
                        messageableUid = caseUid,
                        messageableType = MessageableType.Case,
                        contents = content
                    )
                )
            }.run {
                when (this) {
                    is NetworkResponse.Success -> {
                        // Success reports the uid the server returned for the new message.
                        callback(SendMessageState.Success(messageUid = value.uid))
                    }
                    is NetworkResponse.GenericError -> {
                        val fallbackMessage = "Unable to send message. Please try again"

                        // Uses the parsed server message, falling back to the fixed text when
                        // parsing fails or the parsed error has no message.
                        val message = ServerError.fromBody(exception.localizedMessage)
                            ?.run { this.message ?: fallbackMessage }
                            ?: fallbackMessage

                        callback(
                            SendMessageState.Failure(
                                message = message,
                                code = code
                            )
                        )
                    }
                    is NetworkResponse.NetworkError -> {
                        val message = "Unable to send message. Please try again"

                        // A network failure has no HTTP status, so -1 is reported as the code.
                        callback(
                            SendMessageState.Failure(
                                message = message,
                                code = -1
                            )
                        )
                    }
                    is NetworkResponse.ServerError -> {
                        val message = "Unable to send message. Please try again"

                        callback(
                            SendMessageState.Failure(
                                message = error.message ?: message,
                                code = code
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Uploads the file behind uri as a multipart part named "file" and reports the matching
     * document from the updated case.
     */
    override fun sendDocument(
        personUid: String,
        caseUid: String,
        uri: Uri,
        callback: SendDocumentState.() -> Unit
    ) {
        val profileUid = processor.fetchStringValueForKey("PREF_PROFILE_UID")

        callback(SendDocumentState.InProgress)

        this.launch {
            // The whole file is read into memory before the upload starts.
            val bytes = uri.readBytes(processor.context)
            val mimeType = uri.getMimeType(processor.context)
            val fileName = uri.getFileName(processor.context)

            safeApiCall(Dispatchers.IO, false) {
                casesApi.submitDocumentation(
                    profileUid = profileUid,
                    profileUidParam = personUid,
                    caseUid = caseUid,
                    file = MultipartBody.Part.createFormData(
                        name = "file",
                        filename = fileName,
                        body = bytes.toRequestBody(mimeType?.run {
                            "$mimeType".toMediaType()
                        })
                    )
                )
            }.run {
                when (this) {
                    is NetworkResponse.Success -> {
                        // The upload is matched by file name, so when the case already held a
                        // document with the same name, find returns the first one with that name.
                        val case = value.case
                        val newDocument =
                            case?.documents?.find { it.name == fileName }

                        // A successful upload whose response has no case, or no document with that
                        // name, is still reported as a Failure.
                        if (newDocument == null) {
                            callback(
                                SendDocumentState.Failure(
                                    message = "Unable to match submitted document in returned list",
                                    code = -1
                                )
                            )
                        } else {
                            callback(
                                SendDocumentState.Success(
                                    uri = uri,
                                    document = newDocument
                                )
                            )
                        }
                    }
                    is NetworkResponse.GenericError -> {
                        // Same fallback rule as in sendMessage: the parsed server message if
                        // present, else the fixed text.
                        val fallbackMessage = "Unable to send document/file. Please try again"

                        val message = ServerError.fromBody(exception.localizedMessage)
                            ?.run { this.message ?: fallbackMessage }
                            ?: fallbackMessage

                        callback(
                            SendDocumentState.Failure(
                                message = message,
                                code = code
                            )
                        )
                    }
                    is NetworkResponse.NetworkError -> {
                        callback(
                            SendDocumentState.Failure(
                                message = "Unable to send document/file. Please try again",
                                code = -1
                            )
                        )
                    }
                    is NetworkResponse.ServerError -> {
                        // The server's message is used when present, and the response's code is
                        // passed through.
                        callback(
                            SendDocumentState.Failure(
                                error.message
                                    ?: "Unable to send document/file. Please try again",
                                code
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Stamps seenAt with now and sends the changed instruction through updateCase.
     */
    override suspend fun markInstructionsSeen(
        caseUid: String,
        instruction: CaseInstruction
    ): CaseInstruction = updateCase(
        processor.fetchStringValueForKey("PREF_PROFILE_UID"),
        caseUid,
        instruction.copy(seenAt = now)
    )

    /**
     * Stamps completedAt with now and sends the changed instruction through updateCase.
     */
    override suspend fun markInstructionsComplete(
        caseUid: String,
        instruction: CaseInstruction
    ): CaseInstruction =
        updateCase(
            processor.fetchStringValueForKey("PREF_PROFILE_UID"),
            caseUid,
            instruction.copy(completedAt = now)
        )

    /**
     * Sends one instruction change and, on success, returns the locally stamped instruction rather
     * than data from the response; failures are thrown as in loadCases.
     */
    private suspend fun updateCase(
        profileUid: String,
        caseUid: String,
        instruction: CaseInstruction
    ): CaseInstruction =
        safeApiCall(Dispatchers.IO) {
            casesApi.updateInstruction(
                profileUid,
                caseUid,
                instruction.uid,
                instruction.update()
            )
        }.run {
            when (this) {
                is NetworkResponse.Success -> {
                    instruction
                }
                is NetworkResponse.GenericError -> {
                    val serverError =
                        ServerError.fromBody(exception.localizedMessage)

                    throw Throwable(
                        serverError?.message ?: "Unable to update case. Please try again"
                    )
                }
                is NetworkResponse.NetworkError -> throw exception
                is NetworkResponse.ServerError -> throw Throwable(error.message)
            }
        }

}
