package data.usecases.cases

import data.repository.cases.CasesRepository
import data.repository.cases.LoadDocumentsState

import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class LoadCaseDocuments internal constructor(private val repository: CasesRepository) {
    operator fun invoke(personUid: String, caseUid: String): Flow<LoadDocumentsState> {
        return callbackFlow {

            // The load runs in a child coroutine, so awaitClose can suspend until the callback
            // closes the channel.
            async {
                repository.loadDocuments(personUid, caseUid) {
                    // trySend drops the state and reports failure if the channel buffer is full.
                    trySend(this)
                    // Close the channel containing progress events if we are no longer in a progress state,
                    // because we won't receive further updates afterwards.
                    if (this != LoadDocumentsState.InProgress) {
                        // Only Success and Failure close the channel; any other state leaves it
                        // open.
                        when (this) {
                            is LoadDocumentsState.Success,
                            is LoadDocumentsState.Failure -> close()
                            else -> {}
                        }
                    }
                }
            }

            awaitClose { }
        }
    }
}
