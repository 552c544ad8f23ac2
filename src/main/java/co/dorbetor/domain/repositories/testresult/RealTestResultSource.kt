/*
 * Sends a test record for one profile and returns the submission it built. Each URI string is read
 * into a multipart file part, and the form fields are packed into a TestResultSubmission that goes
 * out as a query map. The API call runs through safeApiCall on the IO dispatcher. On success it
 * returns the locally built object, not anything parsed from the reply. Every failure kind is
 * thrown as an exception.
 */
package co.dorbetor.domain.repositories.testresult

import android.content.Context
import androidx.core.net.toUri
import co.dorbetor.base.extensions.getFileName
import co.dorbetor.base.extensions.getMimeType
import co.dorbetor.base.extensions.readBytes
import co.dorbetor.data.entities.tests.TestResultSubmission
import co.dorbetor.data.repositories.testresult.TestResultSource
import co.dorbetor.domain.NetworkRequest
import co.dorbetor.domain.NetworkResponse
import co.dorbetor.domain.api.TestResultService
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import javax.inject.Inject

class RealTestResultSource @Inject constructor(
    private val context: Context,
    private val api: TestResultService
) : TestResultSource, NetworkRequest {

    override suspend fun submit(
        profileUid: String,
        organizationUid: String,
        personUid: String,
        personType: String,
        dateOfTest: String,
        additionalInfo: String?,
        hasResult: Boolean?,
        vararg uri: String
    ): TestResultSubmission {
        // Every file is read fully into memory before the request starts, and zero URIs give an
        // empty list.
        val certParts = uri.map {
            it.toUri().let { validFileUri ->
                val mime = validFileUri.getMimeType(context)
                // A null MIME type gives a body with no media type rather than failing.
                val certBody: RequestBody = validFileUri.readBytes(context).toRequestBody(mime?.toMediaType())
                // Each URI becomes one part under the same field name, named after the file behind
                // that URI.
                MultipartBody.Part.createFormData("evidences[]", validFileUri.getFileName(context), certBody)
            }
        }

        val testResultSubmission = TestResultSubmission(
            organizationUid = organizationUid,
            personType = personType,
            personUid = personUid,
            dateOfTest = dateOfTest,
            result = hasResult,
            additionalInfo = additionalInfo
        )

        return when (val response = safeApiCall(Dispatchers.IO, false) {
            // The overload that takes parts is used only when at least one file was given.
            if (certParts.isNotEmpty())
                api.submitRecord(profileUid, testResultSubmission.asQueryMap(), certParts)
            else
                api.submitRecord(profileUid, testResultSubmission.asQueryMap())
        }) {
            is NetworkResponse.Success -> testResultSubmission
            is NetworkResponse.NetworkError -> throw response.exception
            is NetworkResponse.ServerError -> throw Throwable(response.error.message)
            is NetworkResponse.GenericError -> throw response.exception
        }
    }
}
