/*
 * Supplies AskHrService to the app-wide graph by having the Retrofit inside the named
 * Quamevia-bound network component build a proxy for the interface.
 */
package co.dorbetor.domain.inject

import co.dorbetor.dorbetor.network.quamevia.framework.QuameviaBoundNetworkComponent
import co.dorbetor.domain.api.AskHrService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
object AskHrApi {
	@Provides
	fun providesApi(@Named("quamevia-network-bound-config") networkConfig: QuameviaBoundNetworkComponent): AskHrService {
		// There is no scope annotation, so each injection point receives its own new proxy.
		return networkConfig.retrofit.create(AskHrService::class.java)
	}
}
