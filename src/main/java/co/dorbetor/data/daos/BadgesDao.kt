/*
 * Reads badges once or as a Flow, for all badges or one person's uid, and upserts, deletes or
 * clears them.
 */
package co.dorbetor.data.daos

import co.dorbetor.data.entities.badges.Badge

import kotlinx.coroutines.flow.Flow

interface BadgesDao {

    fun observeBadges(): Flow<List<Badge>>

    suspend fun loadBadges(): List<Badge>

    suspend fun badgeForPerson(uid: String): Badge?

    fun badgeForPersonObservable(uid: String): Flow<Badge?>

    suspend fun upsertBadges(vararg badge: Badge)

    fun deleteBadge(badge: Badge)

    fun nuke()
}
