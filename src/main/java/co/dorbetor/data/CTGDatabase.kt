/*
 * Exposes DAOs for badges, refresh timestamps and the stored app version behind one interface.
 */
package co.dorbetor.data

import co.dorbetor.data.daos.AppVersionDao
import co.dorbetor.data.daos.BadgesDao
import co.dorbetor.data.daos.RefreshDao

interface CTGDatabase {
    fun badgesDao(): BadgesDao
    fun refreshDao(): RefreshDao
    fun appVersionDao(): AppVersionDao
}
