/*
 * Writes and reads the stored app version record.
 */
package co.dorbetor.data.daos

import co.dorbetor.data.entities.AppVersion

interface AppVersionDao {
    fun upsertVersion(version: AppVersion)

    fun getStoredVersion(): AppVersion?
}
