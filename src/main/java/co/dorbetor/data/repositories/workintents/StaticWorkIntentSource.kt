/*
 * Serves work intents and statuses from two bundled JSON raw resources and parses both once at
 * construction. Each record is parsed into a generic map and converted on its own, so a record
 * that fails conversion is dropped without failing the whole load. Every query waits half a second
 * and then filters the in-memory lists.
 */
package co.dorbetor.data.repositories.workintents

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.base.extensions.isSameDayAs
import co.dorbetor.base.extensions.mapToObject
import co.dorbetor.base.gson
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.data.R
import co.dorbetor.data.entities.intents.IntentCategory
import co.dorbetor.data.entities.intents.IntentRequestMultiDate
import co.dorbetor.data.entities.intents.IntentStatus
import co.dorbetor.data.entities.intents.WorkIntent
import co.dorbetor.data.extensions.date
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class StaticWorkIntentSource @Inject constructor(
    resources: ResourceHelper,
    dispatchers: AppCoroutineDispatchers
) : WorkIntentSource, CoroutineScope by CoroutineScope(dispatchers.io) {

    private val statuses: List<IntentStatus>
    private val intents: List<WorkIntent>

    init {
        statuses = resources.getRawResource(R.raw.work_intent_statuses).let { json ->
            val list = gson.fromJson<ArrayList<Map<String, Any>>>(json, StatusListToken().type)
            // A null parse result, such as from an empty resource, yields an empty list.
            list?.mapNotNull {
                // runCatching turns any conversion exception into null, which mapNotNull then
                // skips.
                runCatching { mapToObject(it, IntentStatus::class.java) }.getOrNull()
            } ?: emptyList()
        }

        intents = resources.getRawResource(R.raw.work_intents).let { json ->
            val list = gson.fromJson<ArrayList<Map<String, Any>>>(json, WorkIntentListToken().type)
            list?.mapNotNull {
                runCatching { mapToObject(it, WorkIntent::class.java) }.getOrNull()
            } ?: emptyList()
        }
    }

    override suspend fun getStatuses(): List<IntentStatus> {
        delay(500)    // Simulate a call to the cloud
        return statuses
    }

    override suspend fun getOrganizationalWorkIntents(day: Date,
                                                      category: IntentCategory,
                                                      locationUid: String?,
                                                      groupUids: List<String>): List<WorkIntent> {
        delay(500)    // Simulate a call to the cloud
        // Keeps intents dated on the same day as day whose location equals locationUid exactly, so
        // a null locationUid matches only intents with no location. Intents with no date are
        // dropped. IntentCategory.any keeps every category.
        return intents
            .filter { it.date?.isSameDayAs(day) == true }
            .filter { locationUid == it.locationUid }
            .filter { category == IntentCategory.any
                    || category == it.status.category }
    }

    override suspend fun getWorkIntentsForPersonInGivenWindow(personUid: String,
                                                              personType: String,
                                                              start: Date,
                                                              end: Date): List<WorkIntent> {
        delay(500)    // Simulate a call to the cloud
        // Both bounds are exclusive, so an intent dated exactly at start or end is left out, as is
        // one with no date.
        return intents
            .filter { it.date?.after(start) == true && it.date?.before(end) == true }
            .filter { personUid == it.personUid }
            .filter { personType == it.personType }
    }

    override suspend fun createWorkIntents(requests: List<IntentRequestMultiDate>): List<WorkIntent> {
        delay(500)    // Simulate a call to the cloud
        // Returns a one-element list holding the first parsed intent. If no intents were parsed,
        // first() throws NoSuchElementException.
        return listOf(intents.first())
    }

}
