/*
 * Turns the repository's callback-driven message send into a Flow of SendMessageState. Every
 * reported state is emitted in order, and the flow completes after the first Success or Failure.
 */
package data.usecases.cases

import data.repository.cases.CasesRepository
import data.repository.cases.SendMessageState
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SendMessage(
    val repository: CasesRepository
) {

    operator fun invoke(
        authorUid: String,
        personType: String,
        caseUid: String,
        message: String
    ): Flow<SendMessageState> {
        return callbackFlow {
            async {
                with(repository) {
                        sendMessage(authorUid, personType, caseUid, message)  {
                        this@callbackFlow.trySend(this)

                        // Any state other than InProgress, Success or Failure is emitted but
                        // leaves the flow open.
                        if (this != SendMessageState.InProgress)
                            if (this is SendMessageState.Success) close()
                            else if (this is SendMessageState.Failure) close()
                    }
                }
            }

            // Suspends until close() runs in the callback; callbackFlow requires this call, or it
            // fails once the block finishes.
            awaitClose { }
        }
    }

}
