/*
 * Holds one announcement's display fields; delivered may be null, and isNew defaults to false.
 */
package co.dorbetor.announcements.models

import java.util.Date

data class UiAnnouncement(
    val uid: String,
    val organizationName: String,
    val name: String,
    val contents: String,
    val delivered: Date?,
    val isNew: Boolean = false,
)
