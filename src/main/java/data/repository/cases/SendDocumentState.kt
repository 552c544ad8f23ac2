/*
 * States for sending a document: in progress, success carrying a Uri and the resulting Document,
 * or failure with a message and code.
 */
package data.repository.cases

import android.net.Uri

import co.dorbetor.data.entities.reporting.cases.Document

sealed class SendDocumentState {
    object InProgress : SendDocumentState()
    data class Success(val uri: Uri, val document: Document) : SendDocumentState()
    data class Failure(val message: String, val code: Int) : SendDocumentState()
}
