/*
 * Pairs an enabled flag with a count, defaulting to false and zero.
 */
package co.dorbetor.dorbetor.ui.home

data class AnnouncementInfo(
    val enabled: Boolean = false,
    val newAnnouncements: Int = 0
)
