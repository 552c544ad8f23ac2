/*
 * Turns the repository's callback-based code check into a Flow that emits each reported status and
 * completes on Failure or Success.
 */
package co.dorbetor.domain.usecases.linking

import co.dorbetor.data.repositories.linking.LinkingRepository
import co.dorbetor.data.repositories.linking.VerifyCodeState
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import javax.inject.Inject

class VerifyCode
@Inject
constructor(
  private val repository: LinkingRepository
) {

  operator fun invoke(code: String): Flow<VerifyCodeState> {
    return callbackFlow<VerifyCodeState> {
      async {
        repository.verifyCode(code) { status ->
          this@callbackFlow.trySend(status)
          when (status) {
            VerifyCodeState.InProgress -> {
            }
            is VerifyCodeState.Failure -> close()
            is VerifyCodeState.Success -> close()
          }
        }
      }
      // Suspends the producer until a terminal status calls close(), so the flow stays open while
      // callbacks keep arriving.
      awaitClose { }
    }
  }
}
