/*
 * Makes ReservationsService injectable app-wide by asking the Retrofit held by the named
 * Quamevia-bound network component to create the interface.
 */
package co.dorbetor.domain.inject

import co.dorbetor.dorbetor.network.quamevia.framework.QuameviaBoundNetworkComponent
import co.dorbetor.domain.api.ReservationsService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
object ReservationsApi {
	@Provides
	fun providesApi(@Named("quamevia-network-bound-config") networkConfig: QuameviaBoundNetworkComponent): ReservationsService {
		// No scope is set, so every injection creates a separate proxy.
		return networkConfig.retrofit.create(ReservationsService::class.java)
	}
}
