/*
 * Turns the repository's callback-based verification code request into a Flow that emits each
 * RequestCodeState and completes after the first Success or Failure.
 */
package co.dorbetor.domain.usecases.linking

import co.dorbetor.data.entities.verification.CommunicationType
import co.dorbetor.data.repositories.linking.LinkingRepository
import co.dorbetor.data.repositories.linking.RequestCodeState
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class RequestCode @Inject constructor(
    private val repository: LinkingRepository
) {
    operator fun invoke(type: CommunicationType, entry: String): Flow<RequestCodeState> = callbackFlow {
        async {
            repository.requestVerificationCode(type, entry) {
                // trySend does not suspend, so the repository callback can call it from outside a
                // coroutine.
                trySend(it)
                // InProgress keeps the flow open; either terminal state closes it right after
                // being sent.
                when (it) {
                    RequestCodeState.InProgress -> {}
                    is RequestCodeState.Success -> close()
                    is RequestCodeState.Failure -> close()
                }
            }
        }
        // Keeps the producer alive until a terminal state calls close().
        awaitClose { }
    }
}
