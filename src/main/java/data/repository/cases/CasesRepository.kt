/*
 * Declares the case data contract: fetching cases, marking instructions seen or complete, sending,
 * storing and loading messages, and listing or uploading documents. Suspend functions return their
 * results directly, while sendMessage, loadDocuments and sendDocument report through callbacks
 * that run with a state object as receiver.
 */
package data.repository.cases

import android.net.Uri

import co.dorbetor.dorbetor.ui.cases.list.MessageResult
import co.dorbetor.data.entities.messaging.Message
import co.dorbetor.data.entities.messaging.MessagePageResult
import co.dorbetor.data.entities.messaging.MessageStatus
import co.dorbetor.data.entities.reporting.cases.Case
import co.dorbetor.data.entities.reporting.cases.CaseInstruction

import kotlinx.coroutines.flow.Flow

interface CasesRepository {
    suspend fun markInstructionsComplete(caseUid: String, instruction: CaseInstruction): CaseInstruction
    suspend fun markInstructionsSeen(caseUid: String, instruction: CaseInstruction): CaseInstruction
    /**
     * The callback runs with a SendMessageState as receiver: InProgress, Success with the new
     * message uid, or Failure with a message and code.
     */
    fun sendMessage(authorUid: String, personType: String, caseUid: String, content: String, callback: SendMessageState.() -> Unit)
    fun storeMessage(caseUid: String, message: Message, messageUid: String, status: MessageStatus, callback: ((String) -> Unit)? = null)
    suspend fun loadMessages(personUid: String, personType: String, caseUid: String): Flow<MessageResult>
    /**
     * Returns a single MessagePageResult rather than the Flow from loadMessages; options is a map
     * of free-form string pairs.
     */
    suspend fun loadMessagePage(
        personUid: String,
        personType: String,
        caseUid: String,
        options: Map<String, String>
    ): MessagePageResult
    suspend fun getCase(personUid: String, caseUid: String): Case
    suspend fun loadCases(): List<Case>
    fun loadDocuments(personUid: String, caseUid: String, callback: LoadDocumentsState.() -> Unit)
    fun sendDocument(
        personUid: String,
        caseUid: String,
        uri: Uri,
        callback: SendDocumentState.() -> Unit
    )
}
