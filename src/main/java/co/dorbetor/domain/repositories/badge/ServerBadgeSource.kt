/*
 * Fetches the badge list for the injected profile from ProfileService, but only after
 * NetworkResolver reports a connection. Its coroutine context is taken from a private scope on the
 * io dispatcher.
 */
package co.dorbetor.domain.repositories.badge

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.dorbetor.network.NetworkResolver
import co.dorbetor.data.entities.Profile
import co.dorbetor.data.entities.badges.BadgeResponse
import co.dorbetor.data.repositories.badges.BadgeSource
import co.dorbetor.domain.NetworkRequest
import co.dorbetor.domain.api.ProfileService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import javax.inject.Named

class ServerBadgeSource @Inject constructor(
    private val api: ProfileService,
    private val network: NetworkResolver,
    @Named("profile") private val profile: Profile?,
    private val dispatchers: AppCoroutineDispatchers,
) : BadgeSource,
    NetworkRequest,
    CoroutineScope {
    private val scope = CoroutineScope(dispatchers.io)

    override suspend fun getBadges(): BadgeResponse {
        // When no network is available the service is never called, and callers get an
        // IllegalAccessException instead.
        if (!network.isAvailable()) throw IllegalAccessException("No network available")
        // A null profile sends an empty uid rather than failing here.
        return api.getBadges(profile?.uid.orEmpty())
    }

    /**
     * Coroutines launched on this object run in the private io scope.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

}
