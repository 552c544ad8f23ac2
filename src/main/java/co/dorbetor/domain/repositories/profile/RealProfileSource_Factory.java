/*
 * Produces RealProfileSource objects from three providers: the profile service, the dispatchers
 * and the current Profile. get resolves them in that order and passes them to newInstance, which
 * calls the constructor, so every call builds a new source.
 */
package co.dorbetor.domain.repositories.profile;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.entities.Profile;
import co.dorbetor.domain.api.ProfileService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealProfileSource_Factory implements Factory<RealProfileSource> {
  private final Provider<ProfileService> apiProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<Profile> profileProvider;

  /**
   * Parameters come in the order service, dispatchers, profile, which differs from the badge
   * factory's order of service, network, profile, dispatchers; callers must keep this positional
   * order.
   */
  public RealProfileSource_Factory(Provider<ProfileService> apiProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider, Provider<Profile> profileProvider) {
    this.apiProvider = apiProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public RealProfileSource get() {
    // A Profile is requested again on each call, so the source receives whatever the profile
    // provider returns at that moment.
    return newInstance(apiProvider.get(), dispatchersProvider.get(), profileProvider.get());
  }

  public static RealProfileSource_Factory create(Provider<ProfileService> apiProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider, Provider<Profile> profileProvider) {
    return new RealProfileSource_Factory(apiProvider, dispatchersProvider, profileProvider);
  }

  public static RealProfileSource newInstance(ProfileService api,
      AppCoroutineDispatchers dispatchers, Profile profile) {
    return new RealProfileSource(api, dispatchers, profile);
  }
}
