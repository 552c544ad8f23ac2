package co.dorbetor.domain.inject

import co.dorbetor.dorbetor.network.quamevia.framework.QuameviaBoundNetworkComponent
import co.dorbetor.domain.api.VaccinationService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
object VaccineApi {
	@Provides
	fun providesApi(@Named("quamevia-network-bound-config") networkConfig: QuameviaBoundNetworkComponent): VaccinationService {
		// Each injection creates a new VaccinationService from the Quamevia-bound Retrofit built in
		// NetworkModule.
		return networkConfig.retrofit.create(VaccinationService::class.java)
	}
}
