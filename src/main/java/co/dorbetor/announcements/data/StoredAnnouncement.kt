/*
 * Holds one parsed seen entry, and the seen check skips a null storedDate.
 */
package co.dorbetor.announcements.data

import java.util.Date

internal data class StoredAnnouncement(val uid: String, val storedDate: Date?)
