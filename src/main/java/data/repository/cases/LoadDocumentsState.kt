/*
 * Sealed set of states reported while loading case documents: in progress, a document list on
 * success, or failure with a message and a numeric code.
 */
package data.repository.cases

import co.dorbetor.data.entities.reporting.cases.Document

sealed class LoadDocumentsState {
    object InProgress : LoadDocumentsState()
    data class Success(val documents: List<Document>) : LoadDocumentsState()
    data class Failure(val message: String, val code: Int) : LoadDocumentsState()
}
