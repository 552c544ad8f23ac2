/*
 * Declares Retrofit calls for HR questions. loadQuestion names the caller in a ProfileUID header
 * and the question in the path, while submitQuestion sends its fields only as query parameters.
 * Both return Response, so HTTP failures show up as unsuccessful responses rather than exceptions.
 */
package co.dorbetor.domain.api

import co.dorbetor.data.entities.askhr.Question
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface AskHrService {

    @Headers("Accept: application/json")
    @GET("/api/v1/questions/{question_uid}")
    suspend fun loadQuestion(
            @Header("ProfileUID") profileUid: String,
            @Path("question_uid") questionUid: String
    ): Response<Question>

    @Headers("Accept: application/json")
    @POST("/api/v1/questions")
    suspend fun submitQuestion(
        @QueryMap queryParameters: Map<String, Any>
    ): Response<Question>
}
