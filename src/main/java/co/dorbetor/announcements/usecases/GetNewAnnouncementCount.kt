/*
 * Counts how many of the given announcements the tracking reports as unseen, passing a filter
 * lambda that always returns true.
 */
package co.dorbetor.announcements.usecases

import co.dorbetor.announcements.data.AnnouncementTracking
import co.dorbetor.data.entities.announcements.Announcement

class GetNewAnnouncementCount(private val tracking: AnnouncementTracking) {

    suspend operator fun invoke(entities: List<Announcement>): Int {
        return tracking.getUnseenAnnouncementCount(entities) { true }
    }
}
