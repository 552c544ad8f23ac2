/*
 * Reducer that replaces only the data of the documents list with getDocs(viewModel, tmpDoc). It
 * keeps every other field of the view state, including the rest of documents.
 */
package co.dorbetor.dorbetor.ui.cases

import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewState
import co.dorbetor.dorbetor.ui.cases.models.UiDocument

internal class ApplyDocumentList(
        private val viewModel: CasesViewModel,
        private val tmpDoc: UiDocument
) : (
        CaseManagementViewState
) -> CaseManagementViewState {

    override fun invoke(state: CaseManagementViewState) =
            state.copy(
                    documents = state.documents.copy(data = getDocs(viewModel, tmpDoc))
            )
}
