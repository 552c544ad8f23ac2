package co.dorbetor.domain.inject

import co.dorbetor.dorbetor.network.quamevia.framework.QuameviaBoundNetworkComponent
import co.dorbetor.dorbetor.network.config.api.PulseService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
object PulseApi {
	@Provides
	fun providesApi(@Named("quamevia-network-bound-config") networkConfig: QuameviaBoundNetworkComponent): PulseService {
		// Uses the same Quamevia-bound Retrofit as the other service modules, with its Gson
		// converter and failure interceptor.
		return networkConfig.retrofit.create(PulseService::class.java)
	}
}
