/*
 * Implements the vaccine data source on top of the vaccination HTTP service. Each call runs
 * through safeApiCall on the IO dispatcher, and any generic, network or server error response is
 * rethrown as an exception. Loading narrows the profile's vaccinations to one organization.
 * Submission builds a VaccineSubmission, attaches the given URIs as multipart files, and returns
 * that request on success. Opt-out returns true on success.
 */
package co.dorbetor.domain.repositories.vaccine

import android.content.Context
import android.net.Uri

import co.dorbetor.base.extensions.getFileName
import co.dorbetor.base.extensions.getMimeType
import co.dorbetor.base.extensions.readBytes
import co.dorbetor.data.entities.vaccinations.AvailableVaccine
import co.dorbetor.data.entities.vaccinations.VaccineSubmission
import co.dorbetor.data.repositories.vaccines.VaccineSource
import co.dorbetor.domain.NetworkRequest
import co.dorbetor.domain.NetworkResponse
import co.dorbetor.domain.api.VaccinationService

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class RealVaccineSource @Inject constructor(
    private val context: Context,
    private val api: VaccinationService
) : NetworkRequest, VaccineSource {

    override suspend fun loadVaccinationsFor(
        profileUid: String,
        organizationUid: String,
    ): List<AvailableVaccine> {
        // The first entry whose organizationUid matches is used; if none matches, or its vaccines
        // list is null, a message-less IllegalArgumentException is thrown. Server errors become a
        // plain Throwable carrying only the error message.
        return when (val response = safeApiCall(Dispatchers.IO) {
            api.getAvailableVaccinations(profileUid)
        }) {
            is NetworkResponse.Success -> response.value
                .firstOrNull { vaccination -> vaccination.organizationUid == organizationUid }
                ?.vaccines ?: throw IllegalArgumentException()

            is NetworkResponse.GenericError -> throw response.exception
            is NetworkResponse.NetworkError -> throw response.exception
            is NetworkResponse.ServerError -> throw Throwable(response.error.message)
        }
    }

    override suspend fun submit(
        profileUid: String,
        organizationUid: String,
        personUid: String,
        personType: String,
        vaccineUid: String,
        mfgUid: String,
        doses: Int,
        dateOfDose: String,
        booster: Boolean,
        additionalInfo: String,
        uri: Array<out String>,
    ): VaccineSubmission {
        // Each URI string becomes one "evidences[]" form part whose body holds the whole file read
        // into a byte array. A null mime type leaves the part without a media type.
        val parts = uri.map { uri ->
            val imageUri = Uri.parse(uri)
            val mimeType = imageUri.getMimeType(context)

            MultipartBody.Part.createFormData(
                "evidences[]", imageUri.getFileName(context),
                imageUri.readBytes(context).toRequestBody(mimeType?.toMediaType())
            )
        }
        // A dose count of 0 and a false booster are both sent as null; for example doses=2,
        // booster=false gives receivedDoses=2 and booster=null. mfgUid is sent as variantUid.
        val request = VaccineSubmission(
            organizationUid = organizationUid,
            personUid = personUid,
            personType = personType,
            vaccineUid = vaccineUid,
            variantUid = mfgUid,
            receivedDoses = if (doses == 0) null else doses,
            dateOfDose = dateOfDose,
            booster = if (booster) true else null,
            additionalInfo = additionalInfo
        )
        // With no URIs, the overload without parts is called. On success the locally built request
        // is returned, not data from the response.
        return when (val response = safeApiCall(Dispatchers.IO, false) {
            when {
                parts.isNotEmpty() -> {
                    api.submitRecord(profileUid, request.personUid, request.asQueryMap(), parts)
                }

                else -> {
                    api.submitRecord(profileUid, request.personUid, request.asQueryMap())
                }
            }
        }) {
            is NetworkResponse.Success -> request
            is NetworkResponse.GenericError -> throw response.exception
            is NetworkResponse.NetworkError -> throw response.exception
            is NetworkResponse.ServerError -> throw Throwable(response.error.message)
        }
    }

    /**
     * Organization and person type travel in a field map, while profile and person are separate
     * arguments. A failure throws, so false is never returned.
     */
    override suspend fun submitOptOut(
        profileUid: String,
        organizationUid: String,
        personUid: String,
        personType: String,
    ): Boolean {
        return when (val response = safeApiCall(Dispatchers.IO, false) {
            api.submitOptOutConfirmation(
                profileUid,
                personUid,
                mapOf("organization_uid" to organizationUid, "person_type" to personType)
            )
        }) {
            is NetworkResponse.Success -> true
            is NetworkResponse.GenericError -> throw response.exception
            is NetworkResponse.NetworkError -> throw response.exception
            is NetworkResponse.ServerError -> throw Throwable(response.error.message)
        }
    }

}
