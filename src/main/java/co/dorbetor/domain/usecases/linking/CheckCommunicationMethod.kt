/*
 * Relays each state from the repository's callback-based check of a communication entry as a flow,
 * and completes once a Success or Failure arrives.
 */
package co.dorbetor.domain.usecases.linking

import co.dorbetor.data.entities.verification.CommunicationType
import co.dorbetor.data.repositories.linking.CheckMethodState
import co.dorbetor.data.repositories.linking.LinkingRepository
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class CheckCommunicationMethod @Inject constructor(
  private val repository: LinkingRepository
) {

  operator fun invoke(type: CommunicationType, entry: String): Flow<CheckMethodState> {
    return callbackFlow {
      async {
        repository.checkCommunicationMethod(type, entry) { state ->
          trySend(state)
          // InProgress leaves the channel open, while Success or Failure closes it, which ends
          // collection.
          if (state != CheckMethodState.InProgress) {
            when (state) {
              is CheckMethodState.Success -> close()
              is CheckMethodState.Failure -> close()
              else -> {}
            }
          }
        }
      }

      // Keeps the producer suspended until a final state closes the channel or the collector
      // cancels.
      awaitClose { }
    }
  }
}
