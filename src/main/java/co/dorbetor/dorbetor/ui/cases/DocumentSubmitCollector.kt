/*
 * Maps each upload state of one document to a view model state: progress lists the temporary
 * document, success marks it uploaded, failure marks it failed.
 */
package co.dorbetor.dorbetor.ui.cases

import android.net.Uri

import co.dorbetor.dorbetor.ui.cases.models.UiDocument

import data.repository.cases.SendDocumentState

import kotlinx.coroutines.flow.FlowCollector

class DocumentSubmitCollector(
    private val viewModel: CasesViewModel,
    private val tmpDoc: UiDocument, private val uri: Uri
) : FlowCollector<SendDocumentState> {
    override suspend fun emit(sendState: SendDocumentState) = when (sendState) {
        SendDocumentState.InProgress -> viewModel.setState(
            ApplyDocumentList(
                viewModel,
                tmpDoc
            )
        )
        is SendDocumentState.Success -> {
            // Clears the copy saved under the document's uid before marking it uploaded; failure
            // keeps that copy.
            viewModel.stateHandle.remove<DocumentStorage>(tmpDoc.uid)
            viewModel.setState(MarkDocumentUploaded(sendState, uri, tmpDoc))
        }
        is SendDocumentState.Failure -> viewModel.setState(
            MarkDocumentFailed(
                tmpDoc
            )
        )
    }
}
