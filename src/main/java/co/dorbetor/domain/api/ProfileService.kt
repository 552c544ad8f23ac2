/*
 * Declares the Retrofit endpoints for one user profile and the data tied to it. Most paths take
 * the profile uid, while getProfile identifies the caller by device details instead. The return
 * type decides how each call behaves. Suspend functions that return Response report HTTP failures
 * as unsuccessful responses. Methods that return Call send nothing until the caller executes or
 * enqueues them.
 */
package co.dorbetor.domain.api

import co.dorbetor.data.entities.EmailLink
import co.dorbetor.data.entities.EmployeeIdLink
import co.dorbetor.data.entities.EmployeeList
import co.dorbetor.data.entities.EmployeeMatch
import co.dorbetor.data.entities.EmployerList
import co.dorbetor.data.entities.Location
import co.dorbetor.data.entities.PhoneNumberLink
import co.dorbetor.data.entities.Profile
import co.dorbetor.data.entities.ProfileInformation
import co.dorbetor.data.entities.UpdatedTerms
import co.dorbetor.data.entities.askhr.Question
import co.dorbetor.data.entities.badges.BadgeResponse
import co.dorbetor.data.entities.pushnotifications.PushNotificationToken
import co.dorbetor.data.entities.pushnotifications.PushNotificationTokenResponse
import co.dorbetor.data.entities.rename.DeviceRename
import co.dorbetor.data.entities.submissions.Submission
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Keeps the Map<String, Any> query maps free of Java wildcard types, which Retrofit cannot resolve
 * for parameters.
 */
@JvmSuppressWildcards
interface ProfileService {

    /**
     * Each argument becomes a query parameter, with Boolean values sent as true or false, so every
     * profile load reports the current device and permission state.
     */
    @Headers("Accept: application/json")
    @GET("/api/v1/profile")
    suspend fun getProfile(
        @Query("device_id") deviceId: String,
        @Query("device_type") deviceType: String,
        @Query("device_model_name") deviceModelName: String,
        @Query("device_personal_name") devicePersonalName: String,
        @Query("push_enabled") pushEnabled: Boolean,
        @Query("app_version") appVersion: String,
        @Query("os_version") osVersion: String,
        @Query("foreground_location_enabled") foregroundLocationEnabled: Boolean,
        @Query("background_location_enabled") backgroundLocationEnabled: Boolean,
        ): Response<Profile>

    /**
     * Load status of profile without a suspending function
     */
    @Deprecated("Use getProfile suspending function")
    @Headers("Accept: application/json")
    @GET("/api/v1/profile.json")
    fun getProfileAsync(
            @Query("device_id") deviceId: String,
            @Query("device_type") deviceType: String,
            @Query("device_model_name") deviceModelName: String,
            @Query("device_personal_name") devicePersonalName: String,
            @Query("push_enabled") pushEnabled: Boolean,
            @Query("app_version") appVersion: String,
            @Query("os_version") osVersion: String,
            @Query("foreground_location_enabled") foregroundLocationEnabled: Boolean,
            @Query("background_location_enabled") backgroundLocationEnabled: Boolean): Call<Profile>

    /**
     * Lists the submissions of the profile whose uid fills the path. A failed status comes back as
     * an unsuccessful Response.
     */
    @Headers("Accept: application/json")
    @GET("/api/v1/profiles/{profile_uid}/submissions")
    suspend fun getSubmissions(@Path("profile_uid") profileUid: String): Response<List<Submission>>

    /**
     * A PUT with the profile information as the converted body, and the reply is read as
     * UpdatedTerms. Nothing is sent until the returned Call runs.
     */
    @Headers("Accept: application/json")
    @PUT("/api/v1/profiles/{profileUid}")
    fun updateProfileInformation(@Path("profileUid") profileUid: String,
                                 @Body token: ProfileInformation
    ): Call<UpdatedTerms>

    /**
     * Sends no Accept header, unlike most of its neighbours. The caller supplies the Content-type
     * value, and the match is posted as the body.
     */
    @POST("/api/v1/profiles/{uid}/employer_match")
    fun linkWithEmployeeId(@Header("Content-type") contentType: String,
                           @Path("uid") uid: String,
                           @Body employeeMatch: EmployeeMatch): Call<EmployerList>

    /**
     * Shares its path with linkWithPhoneNumber. The two requests differ only in the body type that
     * gets serialized.
     */
    @Headers("Accept: application/json")
    @POST("/api/v1/profiles/{uid}/link")
    suspend fun linkWithEmail(@Header("Content-type") contentType: String,
                              @Path("uid") uid: String,
                              @Body emailLink: EmailLink): Response<EmployerList>

    @Headers("Accept: application/json")
    @POST("/api/v1/profiles/{uid}/link")
    suspend fun linkWithPhoneNumber(@Header("Content-type") contentType: String,
                                    @Path("uid") uid: String,
                                    @Body phoneNumber: PhoneNumberLink): Response<EmployerList>

    /**
     * Searches by employee id rather than linking. Like the other Call methods it is not
     * suspending, and it blocks only when executed synchronously.
     */
    @Headers("Accept: application/json")
    @POST("/api/v1/profiles/{uid}/employer_search")
    fun searchForEmployeeId(@Header("Content-type") contentType: String,
                            @Path("uid") uid: String,
                            @Body employeeId: EmployeeIdLink): Call<EmployeeList>

    /**
     * Returns the body itself rather than a Response, so a non-2xx status surfaces as an
     * HttpException thrown from the suspending call.
     */
    @GET("/api/v1/profiles/{profile_uid}/badges")
    @Headers("Accept: application/json")
    suspend fun getBadges(@Path("profile_uid") profileUid: String): BadgeResponse

    /**
     * Registers the push token for the profile. Nothing reaches the server until the returned Call
     * is executed or enqueued.
     */
    @Headers("Accept: application/json")
    @POST("/api/v1/profiles/{profileUid}/push_token")
    fun savePushNotificationToken(@Path("profileUid") profileUid: String,
                                  @Body token: PushNotificationToken): Call<PushNotificationTokenResponse>

    /**
     * Sets no Accept header and keeps the reply as a raw ResponseBody, which the caller reads or
     * closes itself.
     */
    @POST(" /api/v1/profiles/{uid}/rename")
    suspend fun renameDeviceIdentifier(@Path("uid") uid: String,
                                       @Body update: DeviceRename): Response<ResponseBody>

    /**
     * Lists every question of a profile, while AskHrService.loadQuestion fetches a single one by
     * its uid.
     */
    @Headers("Accept: application/json")
    @GET("/api/v1/profiles/{profile_uid}/questions")
    suspend fun loadQuestions(
            @Path("profile_uid") profileUid: String
    ): Response<List<Question>>

    /**
     * The default empty map adds no query parameters, so the path uid alone shapes the request
     * unless callers pass entries.
     */
    @Headers("Accept: application/json")
    @GET("/api/v1/profiles/{profile_uid}/groups")
    suspend fun getGroups(
            @Path("profile_uid") profileUid: String,
            @QueryMap queryParameters: Map<String, Any> = emptyMap()
    ): Response<List<Location>>

    /**
     * Same shape as getGroups, also typed as a list of Location, but read from the locations path.
     */
    @Headers("Accept: application/json")
    @GET("/api/v1/profiles/{profile_uid}/locations")
    suspend fun getLocations(
            @Path("profile_uid") profileUid: String,
            @QueryMap queryParameters: Map<String, Any> = emptyMap()
    ): Response<List<Location>>

}
