/*
 * Use case that forwards a request for one question's conversation to the AskHrRepository,
 * returning whatever loadConversation returns.
 */
package co.dorbetor.domain.usecases.askhr

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.data.repositories.askhr.AskHrRepository
import javax.inject.Inject

class LoadConversation @Inject constructor(private val repository: AskHrRepository,
                                           private val dispatchers: AppCoroutineDispatchers) {

    /**
     * All four arguments pass through unchanged and in order; what update changes is decided
     * inside the repository.
     */
    suspend operator fun invoke(
        personUid: String,
        personType: String,
        questionUid: String,
        update: Boolean
    ) = repository.loadConversation(personUid, personType, questionUid, update)
}
