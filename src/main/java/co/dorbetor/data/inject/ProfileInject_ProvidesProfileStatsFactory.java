/*
 * Supplies ProfileRefreshStats built from a RefreshDao and the app's coroutine dispatchers. Both
 * are resolved from providers on each get and passed to ProfileInject.providesProfileStats. No
 * instance is kept between calls, so every get reaches the module again.
 */
package co.dorbetor.data.inject;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.daos.RefreshDao;
import co.dorbetor.data.storage.ProfileRefreshStats;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileInject_ProvidesProfileStatsFactory implements Factory<ProfileRefreshStats> {
  private final Provider<RefreshDao> daoProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public ProfileInject_ProvidesProfileStatsFactory(Provider<RefreshDao> daoProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.daoProvider = daoProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ProfileRefreshStats get() {
    // The DAO is resolved before the dispatchers, which matches the parameter order of
    // providesProfileStats.
    return providesProfileStats(daoProvider.get(), dispatchersProvider.get());
  }

  public static ProfileInject_ProvidesProfileStatsFactory create(Provider<RefreshDao> daoProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new ProfileInject_ProvidesProfileStatsFactory(daoProvider, dispatchersProvider);
  }

  public static ProfileRefreshStats providesProfileStats(RefreshDao dao,
      AppCoroutineDispatchers dispatchers) {
    // A null ProfileRefreshStats from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ProfileInject.INSTANCE.providesProfileStats(dao, dispatchers));
  }
}
