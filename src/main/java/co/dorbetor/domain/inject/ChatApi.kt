/*
 * Exposes ChatService for injection, built from the Quamevia-bound component's Retrofit;
 * MessagingModule consumes it to build its messaging source.
 */
package co.dorbetor.domain.inject

import co.dorbetor.dorbetor.network.quamevia.framework.QuameviaBoundNetworkComponent
import co.dorbetor.dorbetor.network.config.api.ChatService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
object ChatApi {
	@Provides
	fun providesApi(@Named("quamevia-network-bound-config") networkConfig: QuameviaBoundNetworkComponent): ChatService {
		// Unscoped, so each injection creates a fresh proxy.
		return networkConfig.retrofit.create(ChatService::class.java)
	}
}
