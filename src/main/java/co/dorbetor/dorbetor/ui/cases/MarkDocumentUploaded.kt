/*
 * Reducer that turns a finished upload into a document entry. It builds a new UiDocument with
 * status Uploaded from the server document in send and the local uri. It then hands that document
 * to the replace extension with a predicate that matches entries whose uid equals tmpDoc's uid.
 */
package co.dorbetor.dorbetor.ui.cases

import android.net.Uri

import co.dorbetor.base.extensions.replace
import co.dorbetor.base.extensions.treatMissingAsNull
import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewState
import co.dorbetor.dorbetor.ui.cases.models.UiDocument
import co.dorbetor.dorbetor.ui.cases.models.UploadStatus

import data.repository.cases.SendDocumentState

import java.util.UUID

internal class MarkDocumentUploaded(
        private val send: SendDocumentState,
        private val uri: Uri,
        private val tmpDoc: UiDocument
) : (CaseManagementViewState) -> CaseManagementViewState {

    override fun invoke(state: CaseManagementViewState) =
        state.copy(
                documents = state.documents.copy(
                        data = (state.documents.data ?: emptyList()).replace(
                                UiDocument(
                                        uid = (send as SendDocumentState.Success).document.uid.treatMissingAsNull()
                                                ?: UUID.randomUUID().toString(),
                                        name = send.document.name,
                                        url = send.document.url,
                                        status = UploadStatus.Uploaded,
                                        definedContentType = send.document.contentType,
                                        uri = uri
                                ), MatchesUploadingDocument(tmpDoc)
                        )
                )
        )
}
