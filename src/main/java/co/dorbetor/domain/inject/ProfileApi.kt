/*
 * Provides ProfileService, which BadgeSourceModule passes to its server-backed badge source, by
 * creating it from the Quamevia-bound component's Retrofit.
 */
package co.dorbetor.domain.inject

import co.dorbetor.dorbetor.network.quamevia.framework.QuameviaBoundNetworkComponent
import co.dorbetor.domain.api.ProfileService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
object ProfileApi {
	@Provides
	fun providesApi(@Named("quamevia-network-bound-config") networkConfig: QuameviaBoundNetworkComponent): ProfileService {
		// Unscoped, so each injection gets a new proxy.
		return networkConfig.retrofit.create(ProfileService::class.java)
	}
}
