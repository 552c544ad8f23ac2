/*
 * Records any number of announcements as seen with a single tracking call, passing the vararg
 * straight through.
 */
package co.dorbetor.announcements.usecases

import co.dorbetor.announcements.data.AnnouncementTracking
import co.dorbetor.data.entities.announcements.Announcement

class MarkAnnouncementSeen(
    private val tracking: AnnouncementTracking
) {

    suspend operator fun invoke(vararg announcements: Announcement) {
        tracking.markAnnouncementSeen(*announcements)
    }

}
