/*
 * Reducer that marks a pending document as failed. It copies tmpDoc with status Failed and passes
 * that copy to the replace extension, along with a MatchesFailedDocument predicate that matches on
 * tmpDoc's uid.
 */
package co.dorbetor.dorbetor.ui.cases

import co.dorbetor.base.extensions.replace
import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewState
import co.dorbetor.dorbetor.ui.cases.models.UiDocument
import co.dorbetor.dorbetor.ui.cases.models.UploadStatus

internal class MarkDocumentFailed(
        private val tmpDoc: UiDocument
) : (CaseManagementViewState) -> CaseManagementViewState {

    override fun invoke(state: CaseManagementViewState) =
            state.copy(
                    documents = state.documents.copy(
                            data = (state.documents.data ?: emptyList()).replace(
                                    tmpDoc.copy(status = UploadStatus.Failed),
                                    MatchesFailedDocument(tmpDoc)
                            )
                    )
            )
}
