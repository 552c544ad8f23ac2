/*
 * Declares Retrofit calls for vaccinations: reading the vaccines available to a profile, and
 * posting a person's record or opt-out with the fields as query parameters. Posts name the person
 * in the path and the profile in a ProfileUID header, and these are two separate uids.
 */
package co.dorbetor.domain.api

import co.dorbetor.data.entities.vaccinations.OrganizationalVaccinations
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface VaccinationService {

    @Headers("Accept: application/json")
    @GET("/api/v1/profiles/{ProfileUID}/vaccines")
    suspend fun getAvailableVaccinations(@Path("ProfileUID") profileUid: String): Response<List<OrganizationalVaccinations>>


    /**
     * Sends query parameters only, with no body. The multipart overload further down adds evidence
     * parts to the same path.
     */
    @Headers("Accept: application/json")
    @POST("/api/v1/vaccinations/{person_uid}")
    suspend fun submitRecord(@Header("ProfileUID") profileUid: String,
                             @Path("person_uid") personUid: String,
                             @QueryMap queryParameters: Map<String, Any>
    ): Response<ResponseBody>

    /**
     * Uses the same header and person uid as submitRecord but posts to opt_out. The reply body is
     * left raw for the caller.
     */
    @Headers("Accept: application/json")
    @POST("/api/v1/vaccinations/{person_uid}/opt_out")
    suspend fun submitOptOutConfirmation(
            @Header("ProfileUID") profileUid: String,
            @Path("person_uid") personUid: String,
            @QueryMap queryParameters: Map<String, Any>
    ): Response<ResponseBody>


    /**
     * An empty evidences list leaves the multipart body with no parts, and OkHttp rejects that
     * when building the request.
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST("/api/v1/vaccinations/{person_uid}")
    suspend fun submitRecord(@Header("ProfileUID") profileUid: String,
                             @Path("person_uid") personUid: String,
                             @QueryMap queryParameters: Map<String, Any>,
                             @Part evidences: List<MultipartBody.Part>
    ): Response<ResponseBody>
}
