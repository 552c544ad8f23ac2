/*
 * Records which announcements the user has seen as a set of "uid--timestamp" strings under one
 * Preferences DataStore key, and answers seen and unseen queries from it. markAnnouncementSeen
 * adds entries, hasAnnouncementBeenSeen parses them back and compares the latest timestamp for a
 * uid with the delivery time, and getUnseenAnnouncementCount repeats that check for each entity.
 * Every method reads or writes the same key.
 */
package co.dorbetor.announcements.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import co.dorbetor.base.extensions.now
import co.dorbetor.base.extensions.toISO8601
import co.dorbetor.data.entities.announcements.Announcement
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Singleton
class AnnouncementReader @Inject constructor(
    @ApplicationContext private val context: Context,
    private val resetOnInit: Boolean = false
) : AnnouncementTracking, CoroutineScope by CoroutineScope(Dispatchers.IO) {

    private val Context.dataStore by preferencesDataStore(name = "announcements")

    private val prefKey = stringSetPreferencesKey("pref_seen_ids")

    init {
        // When resetOnInit is set, stored marks are cleared in the background once the delegate
        // exists; construction does not wait for it.
        if (resetOnInit) launch { reset() }
    }

    override suspend fun markAnnouncementSeen(vararg announcement: Announcement) {
        context.dataStore.edit {
            // Each call stamps the current time, so marking a uid again adds another entry rather
            // than replacing the old one.
            val seen = announcement.map { "${it.uid}--${now.toISO8601()}" }
            val oldSeen = it[prefKey].orEmpty().toList()
            // Converting to a set removes only exact duplicate strings, not repeated uids.
            it[prefKey] = (oldSeen + seen).toSet()
        }
    }

    override suspend fun hasAnnouncementBeenSeen(announcement: Announcement): Boolean {
        val storedData = context.dataStore.data
            .map { it[prefKey].orEmpty() }
            .first()
            .map(String::toStoredAnnouncement)
        // For entries of uid "a" at 10:00 and 12:00, the latest date is 12:00, and entries without
        // a parsed date are dropped.
        val storedAnnouncementDate = storedData.filter { it.uid == announcement.uid }.mapNotNull { it.storedDate }.maxOrNull()
        // after is strict, so a mark equal to deliveredAt, or no mark at all, gives false.
        return storedAnnouncementDate?.after(announcement.deliveredAt) ?: false
    }

    /**
     * Each filtered entity reads the store separately through hasAnnouncementBeenSeen.
     */
    override suspend fun getUnseenAnnouncementCount(
        entities: List<Announcement>,
        predicate: (Announcement) -> Boolean
    ) = entities
        .filter(predicate)
        .filterNot { hasAnnouncementBeenSeen(it) }
        .count()


    override suspend fun reset() {
        context.dataStore.edit { it.clear() }
    }
}
