/*
 * Retrofit declarations that read announcements, either the full list or one by uid, for the
 * profile named in the ProfileUID header.
 */
package co.dorbetor.dorbetor.network.config.api

import co.dorbetor.data.entities.announcements.Announcement
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface AnnouncementService {

    @GET("/api/v1/announcements")
    @Headers("Accept: application/json")
    suspend fun getAnnouncements(
        @Header("ProfileUID") profileUid: String
    ): Response<List<Announcement>>

    @GET("/api/v1/announcements/{uid}")
    @Headers("Accept: application/json")
    suspend fun getAnnouncement(
        @Header("ProfileUID") profileUid: String,
        @Path("uid") announcementUid: String
    ): Response<Announcement>
}
