/*
 * Builds ServerBadgeSource objects for Dagger from four providers and asks none of them for a
 * value until get is called. get pulls one value from each provider in the order api, network,
 * profile, dispatchers. It hands them to newInstance, which calls the constructor, so every call
 * returns a new ServerBadgeSource. create wraps the same four providers into a factory.
 */
package co.dorbetor.domain.repositories.badge;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.dorbetor.network.NetworkResolver;
import co.dorbetor.data.entities.Profile;
import co.dorbetor.domain.api.ProfileService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerBadgeSource_Factory implements Factory<ServerBadgeSource> {
  private final Provider<ProfileService> apiProvider;

  private final Provider<NetworkResolver> networkProvider;

  private final Provider<Profile> profileProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public ServerBadgeSource_Factory(Provider<ProfileService> apiProvider,
      Provider<NetworkResolver> networkProvider, Provider<Profile> profileProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    // The providers are only stored here and nothing is resolved yet, so a dependency is first
    // requested when get runs.
    this.apiProvider = apiProvider;
    this.networkProvider = networkProvider;
    this.profileProvider = profileProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ServerBadgeSource get() {
    // Values go through unchecked, so a null from any provider reaches the ServerBadgeSource
    // constructor as is.
    return newInstance(apiProvider.get(), networkProvider.get(), profileProvider.get(), dispatchersProvider.get());
  }

  public static ServerBadgeSource_Factory create(Provider<ProfileService> apiProvider,
      Provider<NetworkResolver> networkProvider, Provider<Profile> profileProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new ServerBadgeSource_Factory(apiProvider, networkProvider, profileProvider, dispatchersProvider);
  }

  /**
   * Takes values that are already resolved, so callers can build an instance without providers.
   */
  public static ServerBadgeSource newInstance(ProfileService api, NetworkResolver network,
      Profile profile, AppCoroutineDispatchers dispatchers) {
    return new ServerBadgeSource(api, network, profile, dispatchers);
  }
}
