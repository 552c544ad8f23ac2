/*
 * Dagger factory for UpdateBadges. It keeps a BadgeRepository provider and a dispatchers provider,
 * and on each get() reads both and passes them to newInstance, which constructs a new
 * UpdateBadges.
 */
package co.dorbetor.domain.interactors;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.repositories.badges.BadgeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateBadges_Factory implements Factory<UpdateBadges> {
  private final Provider<BadgeRepository> repositoryProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public UpdateBadges_Factory(Provider<BadgeRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Both providers are consulted again on every call, so whether the repository or dispatchers are
   * shared between results depends on how those providers are bound.
   */
  @Override
  public UpdateBadges get() {
    return newInstance(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static UpdateBadges_Factory create(Provider<BadgeRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new UpdateBadges_Factory(repositoryProvider, dispatchersProvider);
  }

  public static UpdateBadges newInstance(BadgeRepository repository,
      AppCoroutineDispatchers dispatchers) {
    return new UpdateBadges(repository, dispatchers);
  }
}
