/*
 * Wraps BadgeSourceModule.providesSource so that Dagger can build a BadgeSource from five inputs:
 * the ProfileService API, a ResourceHelper, the current Profile, a NetworkResolver and
 * AppCoroutineDispatchers. create only stores the providers. get() resolves all five and passes
 * them to the static providesSource, which delegates to the module singleton and rejects a null
 * result.
 */
package co.dorbetor.domain.inject;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.base.resources.ResourceHelper;
import co.dorbetor.dorbetor.network.NetworkResolver;
import co.dorbetor.data.entities.Profile;
import co.dorbetor.data.repositories.badges.BadgeSource;
import co.dorbetor.domain.api.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BadgeSourceModule_ProvidesSourceFactory implements Factory<BadgeSource> {
  private final Provider<ProfileService> apiProvider;

  private final Provider<ResourceHelper> resourcesProvider;

  /**
   * The Profile comes from its own provider, so each get() uses whatever Profile that provider
   * yields at the time, not one captured when the factory was made.
   */
  private final Provider<Profile> profileProvider;

  private final Provider<NetworkResolver> networkResolverProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public BadgeSourceModule_ProvidesSourceFactory(Provider<ProfileService> apiProvider,
      Provider<ResourceHelper> resourcesProvider, Provider<Profile> profileProvider,
      Provider<NetworkResolver> networkResolverProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.apiProvider = apiProvider;
    this.resourcesProvider = resourcesProvider;
    this.profileProvider = profileProvider;
    this.networkResolverProvider = networkResolverProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public BadgeSource get() {
    // Arguments are evaluated left to right, so the providers are queried in the order api,
    // resources, profile, network resolver, dispatchers. If one provider throws, the ones after it
    // are not called.
    return providesSource(apiProvider.get(), resourcesProvider.get(), profileProvider.get(), networkResolverProvider.get(), dispatchersProvider.get());
  }

  public static BadgeSourceModule_ProvidesSourceFactory create(
      Provider<ProfileService> apiProvider, Provider<ResourceHelper> resourcesProvider,
      Provider<Profile> profileProvider, Provider<NetworkResolver> networkResolverProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new BadgeSourceModule_ProvidesSourceFactory(apiProvider, resourcesProvider, profileProvider, networkResolverProvider, dispatchersProvider);
  }

  public static BadgeSource providesSource(ProfileService api, ResourceHelper resources,
      Profile profile, NetworkResolver networkResolver, AppCoroutineDispatchers dispatchers) {
    return Preconditions.checkNotNullFromProvides(BadgeSourceModule.INSTANCE.providesSource(api, resources, profile, networkResolver, dispatchers));
  }
}
