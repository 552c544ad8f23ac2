/*
 * Holds one organization together with the UI announcements grouped under it.
 */
package co.dorbetor.announcements.models

data class AnnouncementGroup(
    val org: Organization,
    val data: List<UiAnnouncement>
)
