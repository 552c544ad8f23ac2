/*
 * Produces ProfileRefreshStats from a RefreshDao and AppCoroutineDispatchers. get() fetches the
 * DAO and dispatchers from their providers on every call and forwards them to newInstance, so each
 * call constructs a new object around whatever DAO instance the provider returns.
 */
package co.dorbetor.data.storage;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.daos.RefreshDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRefreshStats_Factory implements Factory<ProfileRefreshStats> {
  private final Provider<RefreshDao> daoProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public ProfileRefreshStats_Factory(Provider<RefreshDao> daoProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.daoProvider = daoProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ProfileRefreshStats get() {
    return newInstance(daoProvider.get(), dispatchersProvider.get());
  }

  /**
   * create only wraps the providers; none is queried until get() runs.
   */
  public static ProfileRefreshStats_Factory create(Provider<RefreshDao> daoProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new ProfileRefreshStats_Factory(daoProvider, dispatchersProvider);
  }

  public static ProfileRefreshStats newInstance(RefreshDao dao, AppCoroutineDispatchers dispatchers) {
    return new ProfileRefreshStats(dao, dispatchers);
  }
}
