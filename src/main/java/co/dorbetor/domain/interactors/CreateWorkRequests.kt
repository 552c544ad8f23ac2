package co.dorbetor.domain.interactors

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.data.repositories.workintents.WorkIntentRepository
import co.dorbetor.data.resultentities.IntentDisplay
import co.dorbetor.domain.SuspendingWorkInteractor
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Interactor to create work intents
 *
 * Data params include
 *  - requests: list of work intents to create
 *  - hidden: flag passed to the repository when creating the intents
 *
 */
class CreateWorkRequests @Inject constructor(
    private val repository: WorkIntentRepository,
    private val dispatchers: AppCoroutineDispatchers
) : SuspendingWorkInteractor<CreateWorkRequests.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        // The repository call runs on the io dispatcher, so the caller's dispatcher is not blocked
        // while intents are created.
        withContext(dispatchers.io) {
            repository.createWorkIntents(
                params.requests,
                params.hidden
            )
        }
    }

    /**
     * requests and hidden are forwarded unchanged; an empty list is still passed to the
     * repository.
     */
    data class Params(
        val requests: List<IntentDisplay>,
        val hidden: Boolean
    )
}
