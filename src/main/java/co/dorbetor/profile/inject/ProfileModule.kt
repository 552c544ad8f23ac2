/*
 * Supplies Dagger with the profile data source and the profile repository, choosing fake or real
 * implementations by reading ProfileInject.type when each is provided. The fake variants use only
 * bundled resources, while the real ones take the network service, dispatchers, stored profile and
 * device or identity helpers. The repository is scoped as a singleton, while the data source is
 * unscoped and rebuilt for each injection.
 */
package co.dorbetor.profile.inject

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.data.entities.Profile
import co.dorbetor.data.identity.IdentityGenerator
import co.dorbetor.data.inject.ProfileInject
import co.dorbetor.data.persistence.DataProcessor
import co.dorbetor.data.persistence.DeviceManager
import co.dorbetor.data.repositories.ProfileRepository
import co.dorbetor.data.repositories.profile.FakeProfileSource
import co.dorbetor.data.repositories.profile.ProfileSource
import co.dorbetor.data.storage.ProfileRefreshStats
import co.dorbetor.domain.api.ProfileService
import co.dorbetor.domain.repositories.profile.RealProfileSource
import co.dorbetor.profile.repository.FakeProfileRepository
import co.dorbetor.profile.repository.RealProfileRepository

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
object ProfileModule {

    /**
     * Unscoped, so each injection of the named source re-reads ProfileInject.type and builds a new
     * instance; a null profile is handed to the real source as is.
     */
    @Provides
    @Named("profile-data-source")
    fun providesSource(
        @Named("resources") resources: ResourceHelper,
        api: ProfileService,
        dispatchers: AppCoroutineDispatchers,
        @Named("profile") profile: Profile?,
    ): ProfileSource =
        when (ProfileInject.type) {
            ProfileInject.Type.Fake -> FakeProfileSource(resources)
            ProfileInject.Type.Real -> RealProfileSource(
                api = api,
                dispatchers = dispatchers,
                profile = profile,
            )
        }

    @Singleton
    @Provides
    fun providesRepo(
        @Named("resources") resources: ResourceHelper,
        api: ProfileService,
        stats: ProfileRefreshStats,
        @Named("identity") identity: IdentityGenerator,
        @Named("device") deviceManager: DeviceManager,
        processor: DataProcessor,
    ): ProfileRepository =
        when (ProfileInject.type) {
            // The fake repository ignores api, stats, identity, device manager and processor,
            // which Dagger must still be able to provide.
            ProfileInject.Type.Fake -> FakeProfileRepository(resources)
            ProfileInject.Type.Real -> RealProfileRepository(
                api = api,
                stats = stats,
                processor = processor,
                identity = identity,
                deviceManager = deviceManager
            )
        }
}
