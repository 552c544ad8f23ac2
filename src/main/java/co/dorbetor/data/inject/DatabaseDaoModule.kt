/*
 * Exposes the DAOs of CTGDatabase as injectable bindings. Each one comes from the database
 * instance the graph supplies, so consumers never need the database itself.
 */
package co.dorbetor.data.inject

import co.dorbetor.data.CTGDatabase
import co.dorbetor.data.daos.AppVersionDao
import co.dorbetor.data.daos.BadgesDao
import co.dorbetor.data.daos.RefreshDao
import dagger.Module
import dagger.Provides

@Module
object DatabaseDaoModule {

  @Provides
  fun providesBadgesDao(db: CTGDatabase): BadgesDao {
    return db.badgesDao()
  }

  @Provides
  fun providesAppVersionDao(db: CTGDatabase): AppVersionDao {
    return db.appVersionDao()
  }

  @Provides
  fun providesRefreshDao(db: CTGDatabase): RefreshDao {
    return db.refreshDao()
  }

}
