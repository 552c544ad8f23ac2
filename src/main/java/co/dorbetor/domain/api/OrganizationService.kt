/*
 * Declares Retrofit reads of organization-level data, keyed by the organization uid in the path:
 * the statuses a work intent may take, and the work intents themselves.
 */
package co.dorbetor.domain.api

import co.dorbetor.data.entities.intents.IntentStatus
import co.dorbetor.data.entities.intents.WorkIntent
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface OrganizationService {

    @Headers("Accept: application/json")
    @GET("/api/v1/organizations/{org_uid}/work_statuses")
    suspend fun getPossibleStatusesForOrganization(
            @Path("org_uid") organizationUid: String
    ): Response<List<IntentStatus>>

    /**
     * Each map entry becomes a query parameter. The type allows null values, but a null value
     * makes Retrofit throw when it builds the request.
     */
    @Headers("Accept: application/json")
    @GET("/api/v1/organizations/{org_uid}/work_intents")
    suspend fun getWorkIntentsForOrganization(
            @Path("org_uid") organizationUid: String,
            @QueryMap queryParameters: Map<String, Any?>
    ): Response<List<WorkIntent>>
}
