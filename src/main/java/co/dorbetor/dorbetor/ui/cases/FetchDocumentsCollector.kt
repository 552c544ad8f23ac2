/*
 * Collects document-loading states and mirrors them into the cases screen. InProgress only shows
 * the progress indicator. Success and Failure first hide it and then replace the documents list in
 * the view model's state. Loaded documents become UiDocument entries marked Uploaded. A failure
 * clears the list instead of keeping earlier data. The collector holds no state of its own, so
 * each emission overwrites whatever the previous one stored.
 */
package co.dorbetor.dorbetor.ui.cases

import co.dorbetor.base.extensions.treatMissingAsNull
import co.dorbetor.dorbetor.ui.cases.list.CaseManagementViewEffect
import co.dorbetor.dorbetor.ui.cases.models.UiDocument
import co.dorbetor.dorbetor.ui.cases.models.UploadStatus
import data.repository.cases.LoadDocumentsState
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

class FetchDocumentsCollector(
    private val model: CasesViewModel
): FlowCollector<LoadDocumentsState> {
    override suspend fun emit(value: LoadDocumentsState) {
        when (value) {
            LoadDocumentsState.InProgress -> model.emitEffect(
                CaseManagementViewEffect.ShowProgress
            )
            is LoadDocumentsState.Success -> {
                model.emitEffect(CaseManagementViewEffect.HideProgress)
                // A document whose uid treatMissingAsNull turns into null gets a fresh random
                // UUID. Such a document therefore has a different identity on every successful
                // load.
                model.setState {
                    // Only data is replaced, so other fields of the documents section, such as
                    // enabled, keep their current values.
                    val documents = this.documents
                    copy(
                        documents = documents.copy(
                            data = value.documents.map { doc ->
                                UiDocument(
                                    uid = doc.uid.treatMissingAsNull()
                                        ?: UUID.randomUUID().toString(),
                                    name = doc.name,
                                    url = doc.url,
                                    status = UploadStatus.Uploaded,
                                    definedContentType = doc.contentType,
                                )
                            }
                        )
                    )
                }
            }
            is LoadDocumentsState.Failure -> {
                model.emitEffect(CaseManagementViewEffect.HideProgress)
                // An empty list replaces any earlier documents, so nothing stale remains after a
                // failed reload. The enabled flag is left untouched.
                model.setState {
                    val documents = this.documents
                    copy(
                        documents = documents.copy(
                            data = listOf()
                        )
                    )
                }
            }
        }
    }
}
