/*
 * Retrofit declarations for the app's general endpoints: screening answers, location entry and
 * exit, updated terms, the screening configuration and communication verification. The suspend
 * methods run the request when called and return the raw Response, so callers check the status
 * themselves. The methods that return Call send nothing until the caller executes or enqueues that
 * Call.
 */
package co.dorbetor.dorbetor.network.config.api

import co.dorbetor.data.entities.AnswerList
import co.dorbetor.data.entities.Code
import co.dorbetor.data.entities.UpdatedTerms
import co.dorbetor.data.entities.screening.ScreenConfiguration
import co.dorbetor.data.entities.verification.CommunicationType
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface APIService {

    /**
     * Only some methods set the JSON Accept header; the others send none from this interface.
     */
    @Headers("Accept: application/json")
    @POST("/api/v1/screenings")
    suspend fun screenings(@Body answerList: AnswerList): Response<Code?>

    /**
     * The scan type is sent as the "method" query parameter, and the profile uid as "uid".
     */
    @POST("/api/v1/locations/{locationUid}/entered")
    fun enterLocation(
        @Path("locationUid") locationUid: String,
        @Query("uid") profileUid: String,
        @Query("type") profileType: String,
        @Query(value = "method") scanType: String,
    ): Call<Void?>

    /**
     * Unlike entry, exit carries no scan method, only the location, profile uid and profile type.
     */
    @POST("/api/v1/locations/{locationUid}/exited")
    fun exitLocation(
        @Path("locationUid") locationUid: String,
        @Query("uid") profileUid: String,
        @Query("type") profileType: String,
    ): Call<Void?>

    /**
     * This is a PUT that sends no body and reads the terms data from the response.
     */
    @Headers("Accept: application/json")
    @PUT("/api/v1/terms")
    fun getUpdatedDateTerms(): Call<UpdatedTerms>

    @GET("/api/v1/employers/{employerUid}/screening_config")
    @Headers("Accept: application/json")
    suspend fun getScreenConfiguration(
        @Path("employerUid") employerId: String,
        @Query("lang") language: String,
        @Query("type") type: String,
        @Query("uid") uid: String,
    ): Response<ScreenConfiguration>

    /**
     * The communication type is turned into query text by a registered string converter, or by
     * toString when no converter handles it.
     */
    @POST("/api/v1/comm_verification/start")
    suspend fun requestVerificationCode(
        @Query("profile_id") profileUid: String,
        @Query("comm_type") commType: CommunicationType,
        @Query("comm") communicationTarget: String,
    ): Response<ResponseBody>

    @POST("/api/v1/comm_verification/verify")
    suspend fun checkVerificationCode(
        @Query("profile_id") profileUid: String,
        @Query("code") code: String,
    ): Response<ResponseBody>

    @POST("/api/v1/comm_verification/check")
    suspend fun checkCommunicationMethod(
        @Query("profile_id") profileUid: String,
        @Query("comm_type") commType: CommunicationType,
        @Query("comm") communicationTarget: String,
    ): Response<ResponseBody>
}
