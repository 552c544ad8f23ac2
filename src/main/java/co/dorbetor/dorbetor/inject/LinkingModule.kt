/*
 * Hilt module that builds one RealLinkingRepository from the data processor, the event bus and two
 * API services and serves it through the LinkingRepository interface.
 */
package co.dorbetor.dorbetor.inject

import co.dorbetor.base.eventbus.EventBus
import co.dorbetor.data.persistence.DataProcessor
import co.dorbetor.data.repositories.linking.LinkingRepository
import co.dorbetor.domain.api.ProfileService
import co.dorbetor.domain.repositories.linking.RealLinkingRepository
import co.dorbetor.dorbetor.network.config.api.APIService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LinkingModule {

    /**
     * Singleton scope means every injection of LinkingRepository gets this same instance.
     */
    @Provides
    @Singleton
    fun providesLinkingRepository(
        processor: DataProcessor,
        bus: EventBus,
        legacyApi: APIService,
        profileApi: ProfileService
    ): LinkingRepository = RealLinkingRepository(processor, bus, legacyApi, profileApi)
}
