/*
 * Stores and reads the last refresh timestamp, and can clear it.
 */
package co.dorbetor.data.daos

import co.dorbetor.data.entities.LastRefresh

interface RefreshDao {
    suspend fun getLastRefreshDate(): LastRefresh?

    fun upsertDate(time: LastRefresh)

    fun nuke()
}
