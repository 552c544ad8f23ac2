/*
 * Retrofit declarations for illness cases: listing them, fetching one, creating one from a report,
 * attaching a file and updating one instruction. Every call sends the acting profile in the
 * ProfileUID header and returns the raw Response for the caller to inspect.
 */
package co.dorbetor.dorbetor.network.config.api

import co.dorbetor.data.entities.reporting.IllnessReport
import co.dorbetor.data.entities.reporting.cases.CaseHolder
import co.dorbetor.data.entities.reporting.cases.CaseInstruction
import co.dorbetor.data.entities.reporting.cases.CaseList
import co.dorbetor.data.entities.reporting.cases.CaseUpdate
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface CaseService {

    @GET("/api/v1/cases")
    @Headers("Accept: application/json")
    suspend fun loadCases(
        @Header("ProfileUID") profileUid: String
    ): Response<CaseList>

    /**
     * The profile uid goes out twice, once as the header and once as the person segment of the
     * path, and the caller supplies both values separately.
     */
    @GET("/api/v1/cases/{person_uid}/{case_uid}")
    @Headers("Accept: application/json")
    suspend fun getCaseById(
        @Header("ProfileUID") profileUid: String,
        @Path("person_uid") profileUidParam: String,
        @Path("case_uid") caseUid: String
    ): Response<CaseHolder>

    /**
     * Because the part is a MultipartBody.Part, its form field name and file name come from the
     * part itself, so the caller must build it with those set.
     */
    @Multipart
    @POST("/api/v1/cases/{person_uid}/{case_uid}/attach")
    @Headers("Accept: application/json")
    suspend fun submitDocumentation(
        @Header("ProfileUID") profileUid: String,
        @Path("person_uid") profileUidParam: String,
        @Path("case_uid") caseUid: String,
        @Part file: MultipartBody.Part
    ): Response<CaseHolder>

    @POST("/api/v1/cases/{person_uid}")
    @Headers("Accept: application/json")
    suspend fun createCase(
        @Header("ProfileUID") profileUid: String,
        @Path("person_uid") profileUidParam: String,
        @Body report: IllnessReport
    ): Response<CaseHolder>

    /**
     * This path names no person, only the case and the instruction; the body's update comes back
     * as the changed instruction.
     */
    @PUT("/api/v1/cases/{case_uid}/instructions/{instruction_uid}")
    @Headers("Accept: application/json")
    suspend fun updateInstruction(
        @Header("ProfileUID") profileUid: String,
        @Path("case_uid") caseUid: String,
        @Path("instruction_uid") instructionUid: String,
        @Body caseUpdate: CaseUpdate
    ): Response<CaseInstruction>
}
