/*
 * Supplies the RefreshDao by resolving the CTGDatabase on each get and passing it to
 * DatabaseDaoModule.providesRefreshDao.
 */
package co.dorbetor.data.inject;

import co.dorbetor.data.CTGDatabase;
import co.dorbetor.data.daos.RefreshDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseDaoModule_ProvidesRefreshDaoFactory implements Factory<RefreshDao> {
  private final Provider<CTGDatabase> dbProvider;

  public DatabaseDaoModule_ProvidesRefreshDaoFactory(Provider<CTGDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public RefreshDao get() {
    // The database comes from its provider only when a DAO is requested, and no result is cached
    // here.
    return providesRefreshDao(dbProvider.get());
  }

  public static DatabaseDaoModule_ProvidesRefreshDaoFactory create(
      Provider<CTGDatabase> dbProvider) {
    return new DatabaseDaoModule_ProvidesRefreshDaoFactory(dbProvider);
  }

  public static RefreshDao providesRefreshDao(CTGDatabase db) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseDaoModule.INSTANCE.providesRefreshDao(db));
  }
}
