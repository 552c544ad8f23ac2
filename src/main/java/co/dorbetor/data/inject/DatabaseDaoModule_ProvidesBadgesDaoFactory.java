/*
 * Supplies the BadgesDao by resolving the CTGDatabase on each get and handing it to
 * DatabaseDaoModule.providesBadgesDao.
 */
package co.dorbetor.data.inject;

import co.dorbetor.data.CTGDatabase;
import co.dorbetor.data.daos.BadgesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseDaoModule_ProvidesBadgesDaoFactory implements Factory<BadgesDao> {
  private final Provider<CTGDatabase> dbProvider;

  public DatabaseDaoModule_ProvidesBadgesDaoFactory(Provider<CTGDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BadgesDao get() {
    // The database is resolved per call, and this factory keeps no DAO between calls.
    return providesBadgesDao(dbProvider.get());
  }

  public static DatabaseDaoModule_ProvidesBadgesDaoFactory create(Provider<CTGDatabase> dbProvider) {
    return new DatabaseDaoModule_ProvidesBadgesDaoFactory(dbProvider);
  }

  public static BadgesDao providesBadgesDao(CTGDatabase db) {
    // A null BadgesDao from the module causes a NullPointerException here instead of later.
    return Preconditions.checkNotNullFromProvides(DatabaseDaoModule.INSTANCE.providesBadgesDao(db));
  }
}
