package co.dorbetor.domain.inject

import co.dorbetor.dorbetor.network.quamevia.framework.QuameviaBoundNetworkComponent
import co.dorbetor.dorbetor.network.config.api.AnnouncementService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
object AnnouncementApi {
	@Provides
	fun providesApi(@Named("quamevia-network-bound-config") networkConfig: QuameviaBoundNetworkComponent): AnnouncementService {
		// Not scoped, so each injection creates a new AnnouncementService from the Quamevia-bound
		// component's Retrofit.
		return networkConfig.retrofit.create(AnnouncementService::class.java)
	}
}
