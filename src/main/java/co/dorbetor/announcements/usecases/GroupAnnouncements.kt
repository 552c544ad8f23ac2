/*
 * Turns a flat list of announcements into a list split into sections. Announcements are grouped by
 * organization, and each group is labelled with the matching employer's organization name. The
 * groups are then flattened so that each one becomes a header row followed by its item rows.
 */
package co.dorbetor.announcements.usecases

import co.dorbetor.announcements.models.AnnouncementGroup
import co.dorbetor.announcements.models.AnnouncementListItem
import co.dorbetor.announcements.models.Organization
import co.dorbetor.announcements.models.UiAnnouncement
import co.dorbetor.data.entities.announcements.Announcement
import co.dorbetor.data.extensions.findByOrganizationUid
import co.dorbetor.profile.usecases.LoadEmployers

class GroupAnnouncements(
    private val loadEmployers: LoadEmployers,
    private val isAnnouncementSeen: IsAnnouncementSeen,
) {

    suspend operator fun invoke(data: List<Announcement>): List<AnnouncementListItem> {
        val employers = loadEmployers()
        // groupBy keeps keys in the order they first appear and keeps each group's original order.
        // For example, uids A, B, A give section A with two items, then section B. mapNotNull
        // drops any group whose organization has no matching employer or no organization name,
        // header included.
        return data.groupBy { it.organizationUid }
            .mapNotNull { entry ->
                employers.findByOrganizationUid(entry.key, true)
                    ?.organizationName
                    ?.let {
                        val org = Organization(entry.key, it)
                        AnnouncementGroup(org, entry.value.map { announcement -> announcement.toUi(org) })
                    }
            }
            .flatMap { group -> listOf(AnnouncementListItem.Header(group.org)) + group.data.map { AnnouncementListItem.Item(it) } }
    }

    /**
     * The final flag is true when tracking reports the announcement as not yet seen. Each
     * converted announcement triggers its own tracking lookup.
     */
    private suspend fun Announcement.toUi(organization: Organization): UiAnnouncement {
        return UiAnnouncement(
            uid,
            organization.name,
            name,
            contents,
            deliveredAt,
            !isAnnouncementSeen(this)
        )
    }
}
