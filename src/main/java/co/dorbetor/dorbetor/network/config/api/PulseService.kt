/*
 * Retrofit declaration that submits a pulse for a person. It sends the acting profile in the
 * ProfileUID header and the receiving person's uid in the path.
 */
package co.dorbetor.dorbetor.network.config.api

import co.dorbetor.data.entities.pulse.PulseResponse
import co.dorbetor.data.entities.pulse.PulseSubmissionRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface PulseService {

    @POST("/api/v1/pulses/{person_uid}")
    @Headers("Accept: application/json")
    suspend fun submitPulse(
        @Header("ProfileUID") profileUid: String,
        @Path("person_uid") profileUidReceived: String,
        @Body pulse: PulseSubmissionRequest
    ): Response<PulseResponse>
}
