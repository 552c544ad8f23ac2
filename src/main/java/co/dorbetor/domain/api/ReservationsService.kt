/*
 * Declares Retrofit calls for on-site reservations: submitting a request, listing a profile's
 * reservations, and reading occupancy per day. Each call returns a Response, so callers check for
 * HTTP failures on it rather than catching them.
 */
package co.dorbetor.domain.api

import co.dorbetor.data.entities.reservations.OccupancyForDay
import co.dorbetor.data.entities.reservations.OnSiteReservation
import co.dorbetor.data.entities.reservations.ReservationRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ReservationsService {

    /**
     * The profile goes in a ProfileUID header instead of the path, and the reply parses as an
     * OnSiteReservation.
     */
    @Headers("Accept: application/json")
    @POST("/api/v1/reservations")
    suspend fun submitRequest(@Header("ProfileUID") profileUid: String,
                              @Body request: ReservationRequest
    ): Response<OnSiteReservation>

    @Headers("Accept: application/json")
    @GET("/api/v1/profiles/{profile_uid}/reservations")
    suspend fun getReservations(@Path("profile_uid") profileUid: String
    ): Response<List<OnSiteReservation>>

    /**
     * Each map entry becomes a query parameter. String values need no further conversion.
     */
    @Headers("Accept: application/json")
    @GET("/api/v1/profiles/{profile_uid}/reservations/occupancy")
    suspend fun getOccupancyLevels(@Path("profile_uid") profileUid: String,
                                   @QueryMap queryParams: Map<String, String>): Response<List<OccupancyForDay>>
}
