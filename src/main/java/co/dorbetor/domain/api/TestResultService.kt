/*
 * Declares two overloads that post a test result to the same path. Fields travel as query
 * parameters, the profile goes in a ProfileUID header, and the reply stays a raw ResponseBody.
 */
package co.dorbetor.domain.api

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface TestResultService {

    @Headers("Accept: application/json")
    @POST("/api/v2/test_results")
    suspend fun submitRecord(@Header("ProfileUID") profileUid: String,
                             @QueryMap queryParameters: Map<String, Any>
    ): Response<ResponseBody>

    /**
     * A multipart variant that carries evidence parts. OkHttp refuses to build a multipart body
     * with no parts, so an empty list fails, and the plain overload covers that case.
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST("/api/v2/test_results")
    suspend fun submitRecord(@Header("ProfileUID") profileUid: String,
                             @QueryMap queryParameters: Map<String, Any>,
                             @Part evidences: List<MultipartBody.Part>
    ): Response<ResponseBody>
}
