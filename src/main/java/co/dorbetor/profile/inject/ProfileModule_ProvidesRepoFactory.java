/*
 * Supplies a ProfileRepository to Dagger by delegating to providesRepo on ProfileModule.INSTANCE.
 * create only stores six providers, one per dependency. Each get call pulls one value from every
 * provider and hands all six to the static providesRepo, which forwards them to the module and
 * rejects a null result. The static method can also be called directly with values already
 * resolved, bypassing the providers.
 */
package co.dorbetor.profile.inject;

import co.dorbetor.base.resources.ResourceHelper;
import co.dorbetor.data.identity.IdentityGenerator;
import co.dorbetor.data.persistence.DataProcessor;
import co.dorbetor.data.persistence.DeviceManager;
import co.dorbetor.data.repositories.ProfileRepository;
import co.dorbetor.data.storage.ProfileRefreshStats;
import co.dorbetor.domain.api.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvidesRepoFactory implements Factory<ProfileRepository> {
  private final Provider<ResourceHelper> resourcesProvider;

  private final Provider<ProfileService> apiProvider;

  private final Provider<ProfileRefreshStats> statsProvider;

  private final Provider<IdentityGenerator> identityProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DataProcessor> processorProvider;

  public ProfileModule_ProvidesRepoFactory(Provider<ResourceHelper> resourcesProvider,
      Provider<ProfileService> apiProvider, Provider<ProfileRefreshStats> statsProvider,
      Provider<IdentityGenerator> identityProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<DataProcessor> processorProvider) {
    this.resourcesProvider = resourcesProvider;
    this.apiProvider = apiProvider;
    this.statsProvider = statsProvider;
    this.identityProvider = identityProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.processorProvider = processorProvider;
  }

  @Override
  public ProfileRepository get() {
    // Every provider is asked again on each call, in the order of providesRepo's parameters.
    // Whether that yields new objects or shared ones depends on how each provider is bound, not on
    // this class.
    return providesRepo(resourcesProvider.get(), apiProvider.get(), statsProvider.get(), identityProvider.get(), deviceManagerProvider.get(), processorProvider.get());
  }

  public static ProfileModule_ProvidesRepoFactory create(
      Provider<ResourceHelper> resourcesProvider, Provider<ProfileService> apiProvider,
      Provider<ProfileRefreshStats> statsProvider, Provider<IdentityGenerator> identityProvider,
      Provider<DeviceManager> deviceManagerProvider, Provider<DataProcessor> processorProvider) {
    // Nothing is resolved here; the providers are first read when get runs.
    return new ProfileModule_ProvidesRepoFactory(resourcesProvider, apiProvider, statsProvider, identityProvider, deviceManagerProvider, processorProvider);
  }

  public static ProfileRepository providesRepo(ResourceHelper resources, ProfileService api,
      ProfileRefreshStats stats, IdentityGenerator identity, DeviceManager deviceManager,
      DataProcessor processor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository never reaches the caller.
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.providesRepo(resources, api, stats, identity, deviceManager, processor));
  }
}
