/*
 * Fronts two data sources: location and group lookups go to the profile source and fall back to an
 * empty list on failure, intent queries pass straight to the intent source, and creation folds
 * per-day display rows into multi-date requests sent in one batch call.
 */
package co.dorbetor.data.repositories.workintents

import co.dorbetor.base.extensions.toDate
import co.dorbetor.data.entities.Location
import co.dorbetor.data.entities.intents.IntentCategory
import co.dorbetor.data.entities.intents.IntentRequest
import co.dorbetor.data.entities.intents.IntentRequestMultiDate
import co.dorbetor.data.entities.intents.IntentStatus
import co.dorbetor.data.entities.intents.WorkIntent
import co.dorbetor.data.repositories.profile.ProfileSource
import co.dorbetor.data.resultentities.IntentDisplay

import java.util.Date

import javax.inject.Inject
import javax.inject.Named

class WorkIntentRepository @Inject constructor(
    @Named("work-intents-data-source")
    private val intentSource: WorkIntentSource,

    @Named("profile-data-source")
    private val profileSource: ProfileSource
) {
    /**
     * Unwraps the profile source's Result, and any failure is printed and becomes an empty list,
     * so callers cannot tell an error from having no locations.
     */
    suspend fun getLocations(personUid: String? = null): List<Location> {
        val result = profileSource.getLocations(personUid, true)
        return try {
            result.getOrThrow()
        } catch (e: Throwable) {
            e.printStackTrace()
            listOf()
        }
    }

    /**
     * Handles failure the same way as getLocations, returning an empty list.
     */
    suspend fun getGroups(personUid: String? = null): List<Location> {
        val result = profileSource.getGroups(personUid)
        return try {
            result.getOrThrow()
        } catch (e: Throwable) {
            e.printStackTrace()
            listOf()
        }
    }

    suspend fun getStatuses(): List<IntentStatus> = intentSource.getStatuses()

    suspend fun getIntentsForOrganization(
        day: Date,
        category: IntentCategory = IntentCategory.any,
        locationUid: String?,
        groupUids: List<String>
    ): List<WorkIntent> {
        return intentSource.getOrganizationalWorkIntents(day, category, locationUid, groupUids)
    }

    suspend fun getIntentsForPerson(
        personUid: String,
        personType: String,
        start: Date,
        end: Date
    ): List<WorkIntent>
        = intentSource.getWorkIntentsForPersonInGivenWindow(personUid, personType, start, end)

    /**
     * Each display row becomes a single-day request carrying the shared hidden flag, and rows with
     * equal status and location are then folded into one multi-date request.
     */
    suspend fun createWorkIntents(requests: List<IntentDisplay>, hidden: Boolean): List<WorkIntent> {
        val intentRequests = requests.map {
            IntentRequest(
                IntentStatus(
                    it.statusUid,
                    it.statusLabel,
                    it.category,
                    null
                ),
                it.locationUid,
                it.day.toDate(),
                hidden
            )
        }

        val keys = intentRequests.map {
            StatusLocationKey(it.status, it.locationUid)
        }

        // Merge requests sharing the same status and location into one multi-date request
        val requestsByKey = mutableMapOf<StatusLocationKey, IntentRequestMultiDate>()
        intentRequests.forEach {
            // Takes the first key matching this request's status and location, so all such
            // requests resolve to keys that compare equal in the map.
            val key = keys.firstOrNull { k ->
                it.status == k.status && it.locationUid == k.locationUid
            }
            if (key != null) {
                val request = requestsByKey[key]
                if (request == null) {
                    requestsByKey[key] = IntentRequestMultiDate(
                        key.status,
                        key.locationUid,
                        listOf(it.date),
                        hidden
                    )
                } else {
                    // Dates are appended in input order and duplicates are kept; for example rows
                    // (A, L, day 1), (B, L, day 2), (A, L, day 3) yield (A, L, [day 1, day 3]) and
                    // (B, L, [day 2]).
                    requestsByKey[key] = request.copy(dates = request.dates + it.date)
                }
            }
        }

        // mutableMapOf keeps insertion order, so requests go out in the order each key first
        // appeared.
        return intentSource.createWorkIntents(requestsByKey.values.toList())
    }
}
