/*
 * Contract for marking announcements seen, checking and counting unseen ones that match a
 * predicate, and clearing every mark with reset.
 */
package co.dorbetor.announcements.data

import co.dorbetor.data.entities.announcements.Announcement

interface AnnouncementTracking {
    suspend fun markAnnouncementSeen(vararg announcement: Announcement)
    suspend fun hasAnnouncementBeenSeen(announcement: Announcement): Boolean
    suspend fun getUnseenAnnouncementCount(
        entities: List<Announcement>,
        predicate: (Announcement) -> Boolean
    ): Int

    suspend fun reset()
}
