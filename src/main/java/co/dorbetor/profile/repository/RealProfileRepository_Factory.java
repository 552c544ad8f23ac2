/*
 * Builds RealProfileRepository instances for Dagger by calling the constructor directly, with no
 * module in between. get resolves the profile service, refresh stats, data processor, identity
 * generator and device manager from their providers once per call. It passes them to newInstance
 * in constructor order. Unlike the module-based repository factory, this one applies no null
 * check, since a constructor cannot return null.
 */
package co.dorbetor.profile.repository;

import co.dorbetor.data.identity.IdentityGenerator;
import co.dorbetor.data.persistence.DataProcessor;
import co.dorbetor.data.persistence.DeviceManager;
import co.dorbetor.data.storage.ProfileRefreshStats;
import co.dorbetor.domain.api.ProfileService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealProfileRepository_Factory implements Factory<RealProfileRepository> {
  private final Provider<ProfileService> apiProvider;

  private final Provider<ProfileRefreshStats> statsProvider;

  private final Provider<DataProcessor> processorProvider;

  private final Provider<IdentityGenerator> identityProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public RealProfileRepository_Factory(Provider<ProfileService> apiProvider,
      Provider<ProfileRefreshStats> statsProvider, Provider<DataProcessor> processorProvider,
      Provider<IdentityGenerator> identityProvider, Provider<DeviceManager> deviceManagerProvider) {
    this.apiProvider = apiProvider;
    this.statsProvider = statsProvider;
    this.processorProvider = processorProvider;
    this.identityProvider = identityProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public RealProfileRepository get() {
    // The argument order follows the RealProfileRepository constructor, which differs from
    // ProfileModule.providesRepo. Every parameter type is distinct, so swapping two arguments
    // fails to compile.
    return newInstance(apiProvider.get(), statsProvider.get(), processorProvider.get(), identityProvider.get(), deviceManagerProvider.get());
  }

  public static RealProfileRepository_Factory create(Provider<ProfileService> apiProvider,
      Provider<ProfileRefreshStats> statsProvider, Provider<DataProcessor> processorProvider,
      Provider<IdentityGenerator> identityProvider, Provider<DeviceManager> deviceManagerProvider) {
    return new RealProfileRepository_Factory(apiProvider, statsProvider, processorProvider, identityProvider, deviceManagerProvider);
  }

  public static RealProfileRepository newInstance(ProfileService api, ProfileRefreshStats stats,
      DataProcessor processor, IdentityGenerator identity, DeviceManager deviceManager) {
    // Static, so the constructor can be reached without a factory, for example with dependencies
    // built by hand.
    return new RealProfileRepository(api, stats, processor, identity, deviceManager);
  }
}
