package co.dorbetor.domain.inject

import co.dorbetor.dorbetor.network.quamevia.framework.QuameviaBoundNetworkComponent
import co.dorbetor.domain.api.WorkIntentsService
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
object WorkIntentsApi {
    @Provides
    fun providesApi(
        @Named("quamevia-network-bound-config") networkConfig: QuameviaBoundNetworkComponent
    ): WorkIntentsService {
        // The service shares the Quamevia-bound Retrofit instance, so its calls use that network
        // configuration.
        return networkConfig.retrofit.create(WorkIntentsService::class.java)
    }
}
