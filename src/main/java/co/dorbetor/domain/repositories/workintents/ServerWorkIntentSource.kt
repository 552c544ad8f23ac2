/*
 * Reads and creates work intents through remote APIs, scoped by the injected organization, viewer
 * and optional profile ids. Every override first checks network availability, then builds a query
 * map and runs the API call on the IO dispatcher. The read methods go through getOrThrowSafely, so
 * their failures are thrown. Creation sends one request per IntentRequestMultiDate in parallel
 * through the public single-request overload, which returns a NetworkResponse instead of throwing;
 * the batch then merges the results.
 */
package co.dorbetor.domain.repositories.workintents

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers
import co.dorbetor.base.extensions.toYearMonthDay
import co.dorbetor.dorbetor.network.NetworkResolver
import co.dorbetor.data.entities.Profile
import co.dorbetor.data.entities.intents.IntentCategory
import co.dorbetor.data.entities.intents.IntentRequestMultiDate
import co.dorbetor.data.entities.intents.IntentStatus
import co.dorbetor.data.entities.intents.WorkIntent
import co.dorbetor.data.repositories.workintents.WorkIntentSource
import co.dorbetor.domain.NetworkRequest
import co.dorbetor.domain.NetworkResponse
import co.dorbetor.domain.getError
import co.dorbetor.domain.api.OrganizationService
import co.dorbetor.domain.api.WorkIntentsService
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class ServerWorkIntentSource @Inject constructor(
    private val orgApi: OrganizationService,
    private val api: WorkIntentsService,
    private val network: NetworkResolver,
    @Named("profile") private val profile: Profile?,
    private val dispatchers: AppCoroutineDispatchers,
    private val organizationUid: String,
    private val viewerUid: String
) : WorkIntentSource, NetworkRequest {

    override suspend fun getStatuses(): List<IntentStatus> {
        // Without a network the call fails with IllegalAccessException before any request is
        // built.
        if(!network.isAvailable()) throw IllegalAccessException("No network available")
        return getOrThrowSafely(dispatchers.io) {
            orgApi.getPossibleStatusesForOrganization(organizationUid)
        }
    }

    override suspend fun getOrganizationalWorkIntents(
        day: Date,
        category: IntentCategory,
        locationUid: String?,
        groupUids: List<String>
    ): List<WorkIntent> {
        if(!network.isAvailable()) throw IllegalAccessException("No network available")
        val query = mutableMapOf<String, Any?>().apply {
            put("organization_uid", organizationUid)
            // A missing profile is sent as an empty profile_uid value rather than leaving the key
            // out.
            put("profile_uid", profile?.uid ?: "")
            put("person_uid", viewerUid)
            put("date", day.toYearMonthDay())
        }
        // Optional filters go in only when set: IntentCategory.any, an empty group list, or a null
        // or empty location adds no key.
        if (category != IntentCategory.any) query["work_status_category"] = category.name
        if(groupUids.isNotEmpty()) query["group_uids[]"] = groupUids
        if(!locationUid.isNullOrEmpty()) query["physical_location_uid"] = locationUid
        return getOrThrowSafely(dispatchers.io) {
            orgApi.getWorkIntentsForOrganization(organizationUid, query)
        }
    }

    override suspend fun getWorkIntentsForPersonInGivenWindow(
        personUid: String,
        personType: String,
        start: Date,
        end: Date
    ): List<WorkIntent> {
        if(!network.isAvailable()) throw IllegalAccessException("No network available")
        val query = mutableMapOf<String, Any?>().apply {
            put("profile_uid", profile?.uid ?: "")
            put("viewer_uid", viewerUid)
            put("person_uid", personUid)
            put("person_type", personType)
            put("start_date", start.toYearMonthDay())
            put("end_date", end.toYearMonthDay())
        }
        return getOrThrowSafely(dispatchers.io) {
            api.getWorkIntentsForPersonInWindow(query)
        }
    }

    override suspend fun createWorkIntents(
        requests: List<IntentRequestMultiDate>
    ): List<WorkIntent> {
        if(!network.isAvailable()) throw IllegalAccessException("No network available")
        return withContext(dispatchers.io) {
            val results = mutableListOf<WorkIntent>()
            val errors = mutableListOf<Throwable>()

            // coroutineScope returns only after every async child finishes, and awaitAll keeps
            // responses in the same order as requests.
            coroutineScope {
                val responses = requests
                    .map { request ->
                        async {
                            createWorkIntents(
                                request.status,
                                request.dates,
                                request.locationUid,
                                request.hidden
                            )
                        }
                    }
                    .awaitAll()
                // Success lists are concatenated, and any other response counts as one error; the
                // !! assumes every non-success response carries an error.
                responses.forEach { response ->
                    when (response) {
                        is NetworkResponse.Success -> results.addAll(response.value)
                        else -> errors.add(response.getError()!!)
                    }
                }
            }

            when {
                // Partial success wins: with 3 requests where 1 returns 2 intents and 2 fail, the
                // 2 intents are returned and both errors are dropped.
                results.isNotEmpty() -> results
                // Reached when requests is empty or every request succeeded with an empty list.
                errors.isEmpty() -> throw Throwable("Unable to submit requests. Please try again.")
                // With several errors, the first message is kept and the rest are counted, for
                // example 3 errors give "<first message> plus 2 more errors".
                errors.size == 1 -> throw errors.first()
                else -> throw Throwable("${errors.first().message} plus ${errors.size - 1} more errors")
            }
        }
    }


    /**
     * Creates intents for every date of one request with a single status, location and hidden
     * flag. Unlike the other methods it checks no network and returns failures as a
     * NetworkResponse instead of throwing.
     */
    suspend fun createWorkIntents(
        status: IntentStatus,
        dates: List<Date>,
        locationUid: String?,
        hidden: Boolean
    ) : NetworkResponse<List<WorkIntent>> {
        val params = createQueryParams(profile?.uid ?: "", viewerUid, status, locationUid, hidden)
        return safeApiCall(dispatchers.io) {
            api.createWorkIntents(params, dates.map(Date::toYearMonthDay))
        }
    }

    private fun createQueryParams(
        profileUid: String,
        personUid: String,
        status: IntentStatus,
        locationUid: String?,
        hidden: Boolean
    ): Map<String, Any?> = mutableMapOf<String, Any?>(
        "organization_uid" to organizationUid,
        "profile_uid" to profileUid,
        "person_uid" to personUid,
        "work_status_uid" to status.uid,
        "hidden" to hidden,
    ).apply {
        // Only null skips location_uid, so an empty string is still sent, unlike the empty check
        // used for physical_location_uid when fetching.
        locationUid?.let {
            put("location_uid", it)
        }
    }.toMap()
}
