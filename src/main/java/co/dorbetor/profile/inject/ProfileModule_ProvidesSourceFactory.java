/*
 * Supplies a ProfileSource to Dagger. get resolves the resource helper, profile service, coroutine
 * dispatchers and a Profile from their four providers, then passes them to the static
 * providesSource, which calls the shared ProfileModule.INSTANCE. A null from the module is turned
 * into an exception rather than returned.
 */
package co.dorbetor.profile.inject;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.base.resources.ResourceHelper;
import co.dorbetor.data.entities.Profile;
import co.dorbetor.data.repositories.profile.ProfileSource;
import co.dorbetor.domain.api.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvidesSourceFactory implements Factory<ProfileSource> {
  private final Provider<ResourceHelper> resourcesProvider;

  private final Provider<ProfileService> apiProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  /**
   * Because the Profile also comes from a provider, whichever Profile is bound when get runs is
   * the one passed to the module.
   */
  private final Provider<Profile> profileProvider;

  public ProfileModule_ProvidesSourceFactory(Provider<ResourceHelper> resourcesProvider,
      Provider<ProfileService> apiProvider, Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<Profile> profileProvider) {
    this.resourcesProvider = resourcesProvider;
    this.apiProvider = apiProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public ProfileSource get() {
    return providesSource(resourcesProvider.get(), apiProvider.get(), dispatchersProvider.get(), profileProvider.get());
  }

  public static ProfileModule_ProvidesSourceFactory create(
      Provider<ResourceHelper> resourcesProvider, Provider<ProfileService> apiProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider, Provider<Profile> profileProvider) {
    return new ProfileModule_ProvidesSourceFactory(resourcesProvider, apiProvider, dispatchersProvider, profileProvider);
  }

  public static ProfileSource providesSource(ResourceHelper resources, ProfileService api,
      AppCoroutineDispatchers dispatchers, Profile profile) {
    // Fails with a NullPointerException when the module returns null, instead of letting a null
    // source reach injected code.
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.providesSource(resources, api, dispatchers, profile));
  }
}
