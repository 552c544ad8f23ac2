/*
 * Turns the repository's callback-based employer linking into a Flow that emits each reported
 * LinkingState and completes once linking succeeds or fails.
 */
package co.dorbetor.domain.usecases.linking

import co.dorbetor.data.entities.linking.UserEntryType
import co.dorbetor.data.repositories.linking.LinkingRepository
import co.dorbetor.data.repositories.linking.LinkingState
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class LinkWithEmployer @Inject constructor(
    private val repository: LinkingRepository
) {
    operator fun invoke(type: UserEntryType, entry: String): Flow<LinkingState> = callbackFlow {
        async {
            repository.linkWithEmployer(type, entry) {
                trySend(it)
                // InProgress is passed on and leaves the channel open; a Success or Failure is
                // sent before close(), so collectors get the final state first.
                when (it) {
                    LinkingState.InProgress    -> {}
                    is LinkingState.Success    -> close()
                    is LinkingState.Failure    -> close()
                }
            }
        }
        // Suspends until close() runs; callbackFlow needs this, or the flow fails when the block
        // returns.
        awaitClose { }
    }
}
