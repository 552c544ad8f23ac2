package co.dorbetor.domain.inject

import co.dorbetor.dorbetor.network.quamevia.framework.QuameviaBoundNetworkComponent
import co.dorbetor.dorbetor.network.config.api.APIService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
object Api {
	@Provides
	fun providesLegacyApiService(@Named("quamevia-network-bound-config") networkConfig: QuameviaBoundNetworkComponent): APIService {
		// Uses the same Quamevia-bound Retrofit setup as the other service modules; each injection
		// creates a new proxy.
		return networkConfig.retrofit.create(APIService::class.java)
	}
}
