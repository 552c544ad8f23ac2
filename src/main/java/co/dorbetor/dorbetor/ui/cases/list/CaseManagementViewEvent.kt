package co.dorbetor.dorbetor.ui.cases.list

import android.net.Uri
import co.dorbetor.dorbetor.arch.ViewStateEvent
import co.dorbetor.data.entities.reporting.cases.CaseInstruction

/**
 * Case management events to mutate the case management state
 */
sealed class CaseManagementViewEvent : ViewStateEvent {

    /**
     * A refresh of the list of cases has been requested
     */
    data class RefreshCases(val force: Boolean = false) : CaseManagementViewEvent()

    /**
     * A request to load a case
     */
    data class LoadCase(val personUid: String, val caseUid: String) : CaseManagementViewEvent()

    /**
     * Indicate that the user wants to switch content to the
     * messages tab
     */
    object SwitchToMessages : CaseManagementViewEvent()

    /**
     * Indicate that the user wants to switch content to the
     * document tab
     */
    object SwitchToDocuments : CaseManagementViewEvent()

    /**
     * Indicate that a refresh of the message content
     * has been requested
     */
    object RefreshMessages : CaseManagementViewEvent()

    /**
     * Indicate that a refresh for the document content
     * has been requested
     */
    object RefreshDocuments : CaseManagementViewEvent()

    /**
     * Indicate which case has been selected
     */
    data class CaseSelected(val personUid: String, val caseUid: String) : CaseManagementViewEvent()

    /**
     * A request to send a message
     */
    data class SendMessage(
        val uid: String? = null,
        val message: String
    ) : CaseManagementViewEvent()

    /**
     * A request to view a document by its URL
     */
    data class ViewDocument(val url: String) : CaseManagementViewEvent()

    /**
     * A request to upload a specific document
     */
    data class UploadDocument(val uri: Uri) : CaseManagementViewEvent()

    /**
     * Request to retry a document upload
     * @param uid The UID of the document that couldn't be uploaded
     */
    data class RetryDocumentUpload(val uid: String) : CaseManagementViewEvent()

    /**
     * Request to resend a message
     * @param uid The UID of the message that couldn't be sent
     */
    data class RetryMessageSend(val uid: String) : CaseManagementViewEvent()

    /**
     * Indicates that the instruction card has been toggled
     */
    data class ToggleCard(val instructions: CaseInstruction) : CaseManagementViewEvent()

    /**
     * Indicates that the instruction has been completed
     */
    data class MarkInstructionComplete(val instructions: CaseInstruction) : CaseManagementViewEvent()

    /**
     * Indicates that the case needs to be refreshed
     */
    object RefreshCase : CaseManagementViewEvent()
}
