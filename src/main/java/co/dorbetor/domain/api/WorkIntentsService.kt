/*
 * Declares Retrofit calls that create and read work intents, with every field or filter carried as
 * a query parameter.
 */
package co.dorbetor.domain.api

import co.dorbetor.data.entities.intents.WorkIntent
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface WorkIntentsService {

    /**
     * Each date becomes its own dates[] parameter, so an empty list sends none. A null value in
     * the map makes Retrofit throw.
     */
    @Headers("Accept: application/json")
    @POST("/api/v1/work_intents")
    suspend fun createWorkIntents(
            @QueryMap queryParameters: Map<String, Any?>,
            @Query("dates[]") dates: List<String>
    ): Response<List<WorkIntent>>

    @GET("/api/v1/work_intents")
    @Headers("Accept: application/json")
    suspend fun getWorkIntentsForPersonInWindow(
            @QueryMap queryParameters: Map<String, Any?>
    ): Response<List<WorkIntent>>

}
