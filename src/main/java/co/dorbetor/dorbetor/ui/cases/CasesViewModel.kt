/*
 * Turns screen events into loads, sends and navigation for the cases screens: the case list, one
 * case, its messages, its documents, and the seen and completed state of a case's instructions.
 * Each method that needs the current case decodes it again from the JSON string stored under
 * "case" in the saved state handle. Results are handled by collector and action objects that are
 * given this view model. A new message or document is saved in the handle under a random UUID key,
 * so a later retry event carrying that uid can send it again. getDocs merges one document into the
 * current list by uid.
 */
package co.dorbetor.dorbetor.ui.cases

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.dorbetor.base.extensions.capitalize
import co.dorbetor.base.extensions.getFileName
import co.dorbetor.base.extensions.now
import co.dorbetor.base.extensions.toDateAndTime
import co.dorbetor.base.gson
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.arch.CTGViewModel
import co.dorbetor.dorbetor.arch.navigation.NavigationDispatcher
import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewEffect
import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewEvent
import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewState
import co.dorbetor.dorbetor.ui.cases.models.UiDocument
import co.dorbetor.dorbetor.ui.cases.models.UploadStatus
import co.dorbetor.data.entities.messaging.Message
import co.dorbetor.data.entities.messaging.MessageStatus
import co.dorbetor.data.entities.reporting.cases.Case
import co.dorbetor.data.entities.reporting.cases.CaseInstruction
import co.dorbetor.data.extensions.isCompleted
import co.dorbetor.data.extensions.wasSeen
import co.dorbetor.data.resultentities.MessageStorage
import co.dorbetor.data.resultentities.forUi
import co.dorbetor.data.resultentities.model
import data.usecases.cases.GetCase
import data.usecases.cases.HasInstructionBeenSeen
import data.usecases.cases.LoadCaseDocuments
import data.usecases.cases.LoadCases
import data.usecases.cases.LoadMessages
import data.usecases.cases.MarkInstructionComplete
import data.usecases.cases.MarkInstructionsSeen
import data.usecases.cases.SendDocument
import data.usecases.cases.SendMessage
import data.usecases.cases.StoreMessage
import data.usecases.cases.WhenWasInstructionSeen
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.stateIn

/**
 * The constructor is private, so instances come only from the companion's create, which passes its
 * arguments through in the same order.
 */
class CasesViewModel private constructor(
    internal val stateHandle: SavedStateHandle,
    private val navigator: NavigationDispatcher,
    internal val resources: ResourceHelper,

    private val loadCases: LoadCases,
    private val getCase: GetCase,

    private val loadMessages: LoadMessages,
    private val loadDocuments: LoadCaseDocuments,

    internal val storeMessage: StoreMessage,
    internal val sendMessage: SendMessage,
    private val sendDocument: SendDocument,
    private val markInstructionsSeen: MarkInstructionsSeen,
    private val hasInstructionBeenSeen: HasInstructionBeenSeen,
    private val whenWasInstructionSeen: WhenWasInstructionSeen,
    private val markInstructionsComplete: MarkInstructionComplete
) : CTGViewModel<CaseManagementViewState, CaseManagementViewEvent, CaseManagementViewEffect>(
    CaseManagementViewState()
) {
    companion object {
        internal fun create(
            state: SavedStateHandle,
            navigationDispatcher: NavigationDispatcher,
            resources: ResourceHelper,
            loadCases: LoadCases,
            getCase: GetCase,
            pageMessages: LoadMessages,
            loadDocuments: LoadCaseDocuments,
            storeMessage: StoreMessage,
            sendMessage: SendMessage,
            sendDocument: SendDocument,
            markInstructionsSeen: MarkInstructionsSeen,
            hasInstructionBeenSeen: HasInstructionBeenSeen,
            whenWasInstructionSeen: WhenWasInstructionSeen,
            markInstructionsComplete: MarkInstructionComplete
        ) =
            CasesViewModel(
                state,
                navigationDispatcher,
                resources,
                loadCases,
                getCase,
                pageMessages,
                loadDocuments,
                storeMessage,
                sendMessage,
                sendDocument,
                markInstructionsSeen,
                hasInstructionBeenSeen,
                whenWasInstructionSeen,
                markInstructionsComplete,
            )
    }

    /**
     * Holds the running message collection so fetchMessages can cancel it before starting another,
     * which keeps at most one messages stream per view model.
     */
    private var loadMessageJob: Job? = null

    /**
     * Navigation events go through navigator.emit with a lambda that receives the nav controller
     * and a context; the other events start coroutines or update state.
     */
    override fun process(event: CaseManagementViewEvent) {
        when (event) {
            CaseManagementViewEvent.RefreshCase -> {
                // If the saved state has no "personUid" or no "case", the refresh does nothing.
                val personUid = stateHandle.get<String>("personUid") ?: return
                val case = stateHandle.get<String>("case")?.let {
                    gson.fromJson(it, Case::class.java)
                } ?: return

                loadCase(personUid, case.uid)
            }
            is CaseManagementViewEvent.RefreshCases -> refreshCases(event.force)
            is CaseManagementViewEvent.LoadCase -> loadCase(event.personUid, event.caseUid)
            is CaseManagementViewEvent.CaseSelected -> navigator.emit(NavigateToCase(event))
            CaseManagementViewEvent.RefreshMessages -> fetchMessages()
            is CaseManagementViewEvent.RefreshDocuments -> fetchDocuments()
            CaseManagementViewEvent.SwitchToMessages -> navigator.emit { navController, _ ->
                navController.navigate(R.id.caseMessagesFragment)
            }
            CaseManagementViewEvent.SwitchToDocuments -> navigator.emit { navController, _ ->
                navController.navigate(R.id.caseDocumentsFragment)
            }
            is CaseManagementViewEvent.SendMessage -> messageSupport(event.message)
            is CaseManagementViewEvent.ViewDocument -> navigator.emit(ViewDocumentAction(event))
            is CaseManagementViewEvent.UploadDocument -> navigator.emit { _, context ->
                submitDocument(context, event.uri)
            }
            is CaseManagementViewEvent.RetryDocumentUpload -> resubmitDocument(event.uid)
            is CaseManagementViewEvent.RetryMessageSend -> resendMessage(event.uid)
            is CaseManagementViewEvent.ToggleCard -> {
                // The flag is read before it is flipped. For example, if it is false, ExpandCard
                // is emitted, the instructions are marked seen and the state becomes true.
                // Collapsing never marks anything.
                val isExpanded = lastState.instructionsExpanded
                if (isExpanded) {
                    emitEffect(CaseManagementViewEffect.CollapseCard)
                } else {
                    emitEffect(CaseManagementViewEffect.ExpandCard)
                    markStructSeen(event.instructions)
                }

                setState { copy(instructionsExpanded = !isExpanded) }
            }
            is CaseManagementViewEvent.MarkInstructionComplete -> markStructComplete(event.instructions)
        }
    }

    /**
     * The check runs inside the coroutine against lastState. With cases loaded and force false,
     * nothing happens. With force true, the list is first cleared and then reloaded.
     */
    private fun refreshCases(force: Boolean = false) {
        viewModelScope.launch {
            if (lastState.cases.isNotEmpty() && !force) return@launch

            if (lastState.cases.isNotEmpty()) {
                setState { copy(cases = emptyList()) }
            }

            loadCases().collect(RefreshCasesCollector(this@CasesViewModel))
        }
    }

    private fun loadCase(personUid: String, caseUid: String) {
        viewModelScope.launch {
            // The collector is given personUid as well, because the loaded case is not enough on
            // its own for what it does.
            getCase(personUid, caseUid).collect(LoadCaseCollector(this@CasesViewModel, personUid))
        }
    }

    /**
     * Returns without a state change if there is no stored case or the case has no instructions.
     * Three dates use the "MM/dd" pattern, while the due date uses the default format of
     * toDateAndTime.
     */
    internal fun checkInstructions() {
        val case = stateHandle.get<String>("case")?.let {
            gson.fromJson(it, Case::class.java)
        } ?: return

        val instruction = case.instructions ?: return

        val createdCurrentDate = instruction.createdAt?.toDateAndTime("MM/dd")
        val entranceDate = case.createdAt?.toDateAndTime("MM/dd")
        val completedOnDate = instruction.completedAt?.toDateAndTime("MM/dd")
        val dueDate = instruction.dueDate?.toDateAndTime()

        viewModelScope.launch {
            val hasBeenSeen = hasInstructionBeenSeen(instruction)

            // The instruction counts as seen if any source says so: the stored lookup, its
            // completion, or its own wasSeen flag.
            val seenState = hasBeenSeen || instruction.isCompleted() || instruction.wasSeen

            setState(
                CheckInstructionsStateUpdate(
                    instruction,
                    this@CasesViewModel,
                    dueDate,
                    createdCurrentDate,
                    entranceDate,
                    completedOnDate,
                    seenState
                )
            )
        }
    }

    /**
     * A missing stored case is not checked here: an empty case uid is passed to
     * markInstructionsSeen instead.
     */
    private fun markStructSeen(instruction: CaseInstruction) {
        val case = stateHandle.get<String>("case")?.let {
            gson.fromJson(it, Case::class.java)
        }

        viewModelScope.launch {
            markInstructionsSeen(case?.uid ?: "", instruction)

            // The seen time is read back after marking. A null timestamp skips the action, and a
            // non-null one applies it on the Main dispatcher.
            val timestamp = whenWasInstructionSeen(instruction)

            withContext(Dispatchers.Main) {
                timestamp?.let { MarkStructSeenAction(this@CasesViewModel, instruction, it).run() }
            }
        }
    }

    private fun markStructComplete(instruction: CaseInstruction) {
        val case = stateHandle.get<String>("case")?.let {
            gson.fromJson(it, Case::class.java)
        }

        viewModelScope.launch {
            // As with marking seen, an empty case uid is used when no case is stored.
            markInstructionsComplete(case?.uid ?: "", instruction)
                .collect(MarkStructCompleteCollector(this@CasesViewModel))
        }
    }

    internal fun fetchMessages() {
        val case = stateHandle.get<String>("case")?.let {
            gson.fromJson(it, Case::class.java)
        }

        // Without a stored case, "no-id" is used for the person uid and, after capitalize, for the
        // person type.
        val personUid = case?.personUid ?: "no-id"


        val personType = (case?.personType ?: "no-id").capitalize()
        loadMessageJob?.cancel()
        // Using stateIn with the coroutine's own scope gives a StateFlow, whose collection does
        // not end by itself. That is why the previous job is cancelled first: otherwise each
        // refresh would leave another collector running.
        loadMessageJob = viewModelScope.launch {
            loadMessages(personUid, personType, case?.uid ?: "")
                .stateIn(this)
                .collect(FetchMessagesCollector(this@CasesViewModel))
        }
    }

    internal fun fetchDocuments() {
        val case = stateHandle.get<String>("case")?.let {
            gson.fromJson(it, Case::class.java)
        }

        val personUid = case?.personUid ?: "no-id"

        viewModelScope.launch {
            loadDocuments(personUid, case?.uid ?: "").collect(FetchDocumentsCollector(this@CasesViewModel))
        }
    }

    private fun messageSupport(content: String) {
        // The same UUID is the temporary message uid and the saved-state key, so RetryMessageSend
        // with that uid finds this entry.
        val tmpId = UUID.randomUUID().toString()
        val message = Message(
            uid = tmpId,
            createdAt = now,
            contents = content,
            author = Message.Author(""),
            fromSelf = true
        )
        // The message is stored before it is sent, so a failed send can be retried from the
        // handle.
        stateHandle.set(tmpId, MessageStorage(message.forUi(), content))

        submitMessageInternal(message, content)
    }

    private fun resendMessage(uid: String) {
        // An unknown uid is ignored. The message is rebuilt from its UI form with model(), and the
        // original text is kept apart in content.
        val messageStorage = stateHandle.get<MessageStorage>(uid) ?: return
        val message = messageStorage.msg.model()
        var content = messageStorage.content

        submitMessageInternal(message, content)
    }

    private fun submitMessageInternal(tmpMessage: Message, content: String) {
        val case = stateHandle.get<String>("case")?.let {
            gson.fromJson(it, Case::class.java)
        }

        val personUid = case?.personUid ?: "no-id"


        val personType = (case?.personType ?: "no-id").capitalize()

        // The message is first stored as InFlight. The trailing lambda, when storeMessage invokes
        // it, launches the actual submission in viewModelScope.
        storeMessage(case?.uid ?: "", tmpMessage, status = MessageStatus.InFlight) {
            viewModelScope.launch {
                SubmitMessageJob(this@CasesViewModel, personUid, personType, case, content, tmpMessage).submit()
            }
        }

    }

    private fun submitDocument(context: Context, uri: Uri) {
        // The UUID is both the document uid and its saved-state key. The name falls back to an
        // empty string when getFileName returns null, and url stays null while the upload is in
        // flight.
        val tmpId = UUID.randomUUID().toString()
        val document = UiDocument(
            uid = tmpId,
            name = uri.getFileName(context)?:"",
            url = null,
            status = UploadStatus.InFlight,
            uri = uri
        )
        // resubmitDocument destructures this entry as (uri, document), so it relies on
        // DocumentStorage keeping that component order.
        stateHandle.set(tmpId, DocumentStorage(uri, document))

        submitDocumentInternal(document, uri)
    }

    private fun resubmitDocument(uid: String) {
        // An unknown uid is ignored. Otherwise the same temporary document and uri are submitted
        // again.
        val (uri, document) = stateHandle.get<DocumentStorage>(uid) ?: return

        submitDocumentInternal(document, uri)
    }

    private fun submitDocumentInternal(tmpDoc: UiDocument, uri: Uri) {
        val case = stateHandle.get<String>("case")?.let {
            gson.fromJson(it, Case::class.java)
        }

        val personUid = case?.personUid ?: "no-id"

        viewModelScope.launch {
            // The collector is given the temporary document and uri so it can report the upload's
            // outcome against that entry.
            sendDocument(personUid, case?.uid ?: "", uri).collect(DocumentSubmitCollector(this@CasesViewModel, tmpDoc, uri))
        }
    }
}

/**
 * Adds the document, or replaces the one with the same uid.
 */
internal fun getDocs(viewModel: CasesViewModel, document: UiDocument) = (viewModel.lastState.documents.data ?: emptyList())
    .toMutableList()
    .apply {
        // A null document list is treated as empty. A new uid is appended at the end.
        if (this.none { it.uid == document.uid }) {
            add(document)
        } else {
            // associateBy builds an insertion-ordered map, and put then replaces the value without
            // moving its key, so the replaced document keeps its position. For example, updating b
            // in [a, b, c] gives [a, b', c]. Entries that shared a uid collapse into one.
            val map = associateBy { it.uid }
                .toMutableMap()
                .apply {
                    put(document.uid, document)
                }

            // The list is cleared and refilled from the map's values because the apply block's
            // receiver list is what getDocs returns.
            this@apply.clear()
            addAll(map.values)
        }
    }
