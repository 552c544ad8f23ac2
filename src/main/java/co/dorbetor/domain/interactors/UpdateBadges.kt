/*
 * Syncs badges through BadgeRepository on the IO dispatcher as best-effort work, so doWork
 * completes normally whether or not the sync succeeds.
 */
package co.dorbetor.domain.interactors

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.data.repositories.badges.BadgeRepository
import co.dorbetor.domain.Interactor
import javax.inject.Inject
import kotlinx.coroutines.withContext

class UpdateBadges @Inject constructor(
    private val repository: BadgeRepository,
    private val dispatchers: AppCoroutineDispatchers
) : Interactor<UpdateBadges.Params>() {

    override suspend fun doWork(params: Params) {
        withContext(dispatchers.io) {
            // Sync failures are caught and ignored
            runCatching {
                // The Result from runCatching is discarded, so callers cannot tell a failed sync
                // from a successful one.
                repository.syncBadges(params.forceRefresh)
            }
        }
    }

    data class Params(val forceRefresh: Boolean)
}
