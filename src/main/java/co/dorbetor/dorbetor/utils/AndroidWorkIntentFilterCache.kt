/*
 * Stores one optional location id and two sets of group and locality ids in a Preferences
 * DataStore file, and hands them back as a live stream or as one-shot reads. Every read maps the
 * current preferences snapshot, turning each stored set into a list and each missing set into an
 * empty list. Writes go through a single edit, so all three keys change together.
 */
package co.dorbetor.dorbetor.utils

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import co.dorbetor.data.entities.intents.FilterCache
import co.dorbetor.data.repositories.workintents.IntentFilterCache
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class AndroidWorkIntentFilterCache
@Inject
constructor(@ApplicationContext private val context: Context) : IntentFilterCache {

    private val Context.dataStore by preferencesDataStore(name = "intent-filters")

    private val prefLocationKey = stringPreferencesKey("pref_location_key")
    private val prefGroupsKey = stringSetPreferencesKey("pref_groups_key")
    private val prefLocalitiesKey = stringSetPreferencesKey("pref_localities_key")

    override fun observe(): Flow<FilterCache> {
        return context.dataStore.data.map {
            val location = it[prefLocationKey]
            // The value is stored as a set, so duplicates and the caller's original order do not
            // survive a round trip.
            val groups = it[prefGroupsKey]?.toList() ?: listOf()
            val localities = it[prefLocalitiesKey]?.toList() ?: listOf()
            FilterCache(location, groups, localities)
        }
    }

    // firstOrNull reads only the current snapshot and stops collecting; null means the key was
    // never written.
    override suspend fun getLocation(): String? =
        context.dataStore.data.map { it[prefLocationKey] }.firstOrNull()

    override suspend fun getGroups(): List<String> =
        context.dataStore.data.map { it[prefGroupsKey] }.firstOrNull()?.toList() ?: listOf()

    override suspend fun getLocalities(): List<String> =
        context.dataStore.data.map { it[prefLocalitiesKey] }.firstOrNull()?.toList() ?: listOf()

    override suspend fun update(
        locationUid: String?,
        groupUids: List<String>?,
        localityUids: List<String>?
    ) {
        // A null argument leaves that key as it is, while an empty list overwrites it with an
        // empty set.
        context.dataStore.edit { prefs ->
            if (locationUid != null) prefs[prefLocationKey] = locationUid
            // toSet drops duplicates, so ["a", "a", "b"] is stored as {"a", "b"}.
            if (groupUids != null) prefs[prefGroupsKey] = groupUids.toSet()
            if (localityUids != null) prefs[prefLocalitiesKey] = localityUids.toSet()
        }
    }
}
