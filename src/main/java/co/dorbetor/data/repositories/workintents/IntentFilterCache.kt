/*
 * Declares storage for work-intent filter choices: a location plus lists of group and locality
 * uids, which can be updated together and read one by one or as a Flow.
 */
package co.dorbetor.data.repositories.workintents

import co.dorbetor.data.entities.intents.FilterCache
import kotlinx.coroutines.flow.Flow

interface IntentFilterCache {
    suspend fun update(locationUid: String? = null,
                       groupUids: List<String>? = null,
                       localityUids: List<String>? = null)

    fun observe(): Flow<FilterCache>

    suspend fun getLocation(): String?
    suspend fun getGroups(): List<String>
    suspend fun getLocalities(): List<String>
}
