package co.dorbetor.announcements.repository

import co.dorbetor.data.entities.announcements.Announcement

/**
 * A UID lookup returns non-null, so a miss must throw.
 */
interface AnnouncementsRepository {

    /**
     * Gets a list of announcements
     */
    suspend fun getAnnouncements(): List<Announcement>

    /**
     * Gets a single announcement that matches the UID
     */
    suspend fun getAnnouncementByUid(uid: String): Announcement
}
