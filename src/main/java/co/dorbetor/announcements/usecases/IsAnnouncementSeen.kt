/*
 * Answers whether one announcement has been seen by delegating straight to the tracking store's
 * lookup, keeping no state of its own.
 */
package co.dorbetor.announcements.usecases

import co.dorbetor.announcements.data.AnnouncementTracking
import co.dorbetor.data.entities.announcements.Announcement

class IsAnnouncementSeen(
    private val tracking: AnnouncementTracking
) {

    suspend operator fun invoke(announcement: Announcement): Boolean {
        return tracking.hasAnnouncementBeenSeen(announcement)
    }

}
