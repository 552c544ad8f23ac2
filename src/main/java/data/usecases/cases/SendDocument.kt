/*
 * Wraps the repository's callback-based document send in a Flow of SendDocumentState. Each state
 * the callback reports is emitted, and the flow ends once a Success or Failure arrives.
 */
package data.usecases.cases

import android.net.Uri
import data.repository.cases.CasesRepository
import data.repository.cases.SendDocumentState
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SendDocument(
    val repository: CasesRepository
) {
    operator fun invoke(
        personUid: String,
        caseUid: String,
        uri: Uri
    ): Flow<SendDocumentState> {
        return callbackFlow {
            async {
                with(repository) {
                        sendDocument(personUid, caseUid, uri)  {
                        this@callbackFlow.trySend(this)

                        // InProgress states only pass through. Closing on Success or Failure lets
                        // awaitClose return and completes the collector.
                        if (this != SendDocumentState.InProgress)
                            if (this is SendDocumentState.Success) close()
                            else if (this is SendDocumentState.Failure) close()
                    }
                }
            }

            // Keeps the producer suspended until the callback closes the channel; without it,
            // callbackFlow throws when the block returns.
            awaitClose { }
        }
    }
}
