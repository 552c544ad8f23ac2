/*
 * Decides which BadgeSource the graph provides under the "badges-data-source" name. A fixed
 * private switch picks either a resource-backed static source or a source that fetches badges
 * through ProfileService.
 */
package co.dorbetor.domain.inject

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.dorbetor.network.NetworkResolver
import co.dorbetor.data.entities.Profile
import co.dorbetor.data.repositories.badges.BadgeSource
import co.dorbetor.data.repositories.badges.StaticBadgeSource
import co.dorbetor.domain.api.ProfileService
import co.dorbetor.domain.repositories.badge.ServerBadgeSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
object BadgeSourceModule {

	/**
	 * Only the private type switch below reads these two values.
	 */
	private enum class Type {
		Static,
		Server
	}

	// Selects which badge source implementation gets provided
	private val type = Type.Server

	@Provides
	@Named("badges-data-source")
	fun providesSource(
		api: ProfileService,
		@Named("resources") resources: ResourceHelper,
		@Named("profile") profile: Profile?,
		networkResolver: NetworkResolver,
		dispatchers: AppCoroutineDispatchers
	): BadgeSource {
		// Because type is fixed to Server, this takes the second branch. The Static branch uses
		// only resources and dispatchers, while the Server branch uses the service, the resolver,
		// the nullable profile and the dispatchers.
		return when (type) {
			Type.Static -> StaticBadgeSource(resources, dispatchers)
			Type.Server -> ServerBadgeSource(api, networkResolver, profile, dispatchers)
		}
	}
}
