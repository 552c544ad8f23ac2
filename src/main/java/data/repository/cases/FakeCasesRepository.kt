/*
 * Serves case, message and document data parsed from two raw JSON resources, adding fixed delays
 * to mimic network latency. getCase records the chosen case in selectedCase, which
 * loadMessagePage, loadDocuments and both instruction-marking methods then read, so getCase should
 * run before them. The callback-style methods launch on a Main-dispatcher scope and report
 * InProgress before a result. Sends fail on a repeating count, and instruction updates are written
 * into both selectedCase and the cached case list.
 */
package data.repository.cases

import android.net.Uri
import co.dorbetor.ask.R
import co.dorbetor.base.extensions.now
import co.dorbetor.base.extensions.replace
import co.dorbetor.base.gson
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.dorbetor.ui.cases.list.MessageResult
import co.dorbetor.data.entities.messaging.Message
import co.dorbetor.data.entities.messaging.MessagePageResult
import co.dorbetor.data.entities.messaging.MessageStatus
import co.dorbetor.data.entities.reporting.cases.Case
import co.dorbetor.data.entities.reporting.cases.CaseInstruction
import co.dorbetor.data.entities.reporting.cases.CaseList
import co.dorbetor.data.entities.reporting.cases.Document
import co.dorbetor.data.resultentities.forUi
import com.google.gson.reflect.TypeToken
import java.io.File
import java.net.URLDecoder
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Acts as its own CoroutineScope by delegating to a private Main-dispatcher scope, so each launch
 * here runs its callbacks on the main thread and this class never cancels them.
 */
class FakeCasesRepository(resources: ResourceHelper) : CasesRepository, CoroutineScope {
    private val scope = CoroutineScope(Dispatchers.Main)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Reassigned by the instruction-marking methods so that later loadCases calls return the
     * updated cases.
     */
    private var caseList: CaseList? = null
    /**
     * Parsed once and shared by all cases, since the message-loading methods ignore their case
     * arguments.
     */
    private val messages: MessagePageResult?

    private var selectedCase: Case? = null

    /**
     * Counts sends since the last simulated failure; it is public and mutable, so outside writes
     * shift when the next failure happens.
     */
    var msgSent: Int = 0
    var docsSent: Int = 0

    init {
        val caseData = resources.getRawResource(R.raw.cases)
        // The anonymous TypeToken subclass gives Gson the full generic type to parse into.
        caseList = gson.fromJson<CaseList>(caseData, object : TypeToken<CaseList>() {}.type)
        val messageData = resources.getRawResource(R.raw.case_messages)
        messages = gson.fromJson<MessagePageResult>(
            messageData,
            object : TypeToken<MessagePageResult>() {}.type
        )
    }

    override suspend fun loadCases(): List<Case> {
        delay(1500)
        return caseList?.cases ?: emptyList()
    }

    override suspend fun getCase(personUid: String, caseUid: String): Case {
        delay(1500)
        val cases = caseList?.cases ?: emptyList()
        // Throws a NullPointerException when no case has caseUid; personUid is not used.
        val case = cases.firstOrNull { it.uid == caseUid }!!
        // Stored so that later calls, which take only a caseUid, act on this case.
        selectedCase = case
        return case
    }

    override suspend fun loadMessages(
        personUid: String,
        personType: String,
        caseUid: String
    ): Flow<MessageResult> = flow {
        // Emits one MessageResult with no delay, whatever the case, and passes false as its first
        // argument.
        val data = messages?.data?.map { msg -> msg.forUi() }
        emit(MessageResult(false, data ?: emptyList()))
    }

    override suspend fun loadMessagePage(
        personUid: String,
        personType: String,
        caseUid: String,
        options: Map<String, String>
    ): MessagePageResult {
        // Returns the parsed page only when the selected case reports a nonzero message count;
        // with no selected case or a count of 0, an empty page comes back at once without the
        // delay.
        return if ((selectedCase?.messages ?: 0) != 0) {
            delay(1500)
            messages ?: MessagePageResult(
                MessagePageResult.Links(""), emptyList()
            )
        } else MessagePageResult(
            MessagePageResult.Links(""), emptyList()
        )
    }

    override fun loadDocuments(
        personUid: String,
        caseUid: String,
        callback: LoadDocumentsState.() -> Unit
    ) {
        val documents = selectedCase?.documents ?: emptyList()

        // An empty list is reported synchronously on the caller's thread, without an InProgress
        // state.
        if (documents.isEmpty()) {
            callback(LoadDocumentsState.Success(emptyList()))
            return
        }

        launch {
            callback(LoadDocumentsState.InProgress)
            delay(1500)
            callback(LoadDocumentsState.Success(documents))
        }
    }

    override fun sendMessage(
        authorUid: String,
        personType: String,
        caseUid: String,
        content: String,
        callback: SendMessageState.() -> Unit
    ) {
        launch {
            callback(SendMessageState.InProgress)
            delay(3000)
            // The counter runs 1, 2, 3 and is then reset to 0, so sends 3, 6, 9 and so on fail
            // with code 400, while the others succeed with a random UUID.
            msgSent += 1
            // Every third message fails to simulate a send error
            if (msgSent == 3) {
                callback(SendMessageState.Failure("fail", 400))
                msgSent = 0
            } else callback(SendMessageState.Success(UUID.randomUUID().toString()))
        }
    }

    /**
     * No-op, so stored messages are never kept or returned.
     */
    override fun storeMessage(
        caseUid: String,
        message: Message,
        messageUid: String,
        status: MessageStatus,
        callback: ((String) -> Unit)?
    ) {
        // Do nothing
    }

    override fun sendDocument(
        personUid: String,
        caseUid: String,
        uri: Uri,
        callback: SendDocumentState.() -> Unit
    ) {
        launch {
            callback(SendDocumentState.InProgress)
            delay(3000)
            // The File is built from the URI string only to take its last path segment as the
            // name; no file content is read.
            val imageFile = File(uri.toString())
            docsSent += 1
            // Every third upload fails to simulate a send error
            if (docsSent == 3) {
                callback(SendDocumentState.Failure("fail", 400))
                docsSent = 0
            } else callback(
                SendDocumentState.Success(
                    uri,
                    Document(
                        uid = UUID.randomUUID().toString(),
                        name = URLDecoder.decode(imageFile.name, "UTF-8"),
                        url = "https://www.google.com/${imageFile.name}",
                        createdAt = now,
                        contentType = "image/jpeg"
                    )
                )
            )
        }
    }

    override suspend fun markInstructionsSeen(
        caseUid: String,
        instruction: CaseInstruction
    ): CaseInstruction {
        delay(1500)
        // Only the given instruction is copied; the caseUid argument is not used.
        val updated = instruction.copy(seenAt = now)

        // Puts the updated instruction into whichever case getCase last selected; if none was
        // selected, case is null and the list is left unchanged.
        val case = selectedCase?.copy(instructions = updated)
        selectedCase = case

        if (caseList != null && case != null) {
            // Writes the changed case back into the list, matched by uid, so that loadCases
            // reflects the change.
            caseList = caseList!!.copy(
                cases = caseList!!.cases.replace(case) {
                    it.uid == case.uid
                }
            )
        }
        return updated
    }

    override suspend fun markInstructionsComplete(
        caseUid: String,
        instruction: CaseInstruction
    ): CaseInstruction {
        delay(1500)
        // Works like markInstructionsSeen, but stamps completedAt instead of seenAt.
        val updated = instruction.copy(completedAt = now)

        val case = selectedCase?.copy(instructions = updated)
        selectedCase = case

        if (caseList != null && case != null) {
            caseList = caseList!!.copy(
                cases = caseList!!.cases.replace(case) {
                    it.uid == case.uid
                }
            )
        }
        return updated
    }
}
