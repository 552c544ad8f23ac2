/*
 * Supplies the AppVersionDao by resolving the CTGDatabase provider and asking
 * DatabaseDaoModule.providesAppVersionDao for the DAO.
 */
package co.dorbetor.data.inject;

import co.dorbetor.data.CTGDatabase;
import co.dorbetor.data.daos.AppVersionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseDaoModule_ProvidesAppVersionDaoFactory implements Factory<AppVersionDao> {
  private final Provider<CTGDatabase> dbProvider;

  public DatabaseDaoModule_ProvidesAppVersionDaoFactory(Provider<CTGDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AppVersionDao get() {
    // The database provider is consulted only here, not in create or the constructor.
    return providesAppVersionDao(dbProvider.get());
  }

  public static DatabaseDaoModule_ProvidesAppVersionDaoFactory create(
      Provider<CTGDatabase> dbProvider) {
    return new DatabaseDaoModule_ProvidesAppVersionDaoFactory(dbProvider);
  }

  public static AppVersionDao providesAppVersionDao(CTGDatabase db) {
    // checkNotNullFromProvides turns a null DAO from the module into a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(DatabaseDaoModule.INSTANCE.providesAppVersionDao(db));
  }
}
