/*
 * Serves canned vaccination data from bundled raw JSON resources after a half-second delay, in
 * place of a real QuestionSource. Employers and per-organization vaccine lists are parsed once, at
 * construction, into maps and then into entities. Loading vaccines links the two lists through the
 * organization uid. Submitting builds multipart evidence parts from the file URIs and returns the
 * inputs as a VaccineSubmission without contacting a server.
 */
package co.dorbetor.data.repositories.questions

import android.content.Context
import androidx.core.net.toFile
import androidx.core.net.toUri
import co.dorbetor.base.extensions.getMimeType
import co.dorbetor.base.extensions.mapToObject
import co.dorbetor.base.gson
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.data.R
import co.dorbetor.data.entities.Employer
import co.dorbetor.data.entities.vaccinations.AvailableVaccine
import co.dorbetor.data.entities.vaccinations.OrganizationalVaccinations
import co.dorbetor.data.entities.vaccinations.VaccineSubmission
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FakeQuestionSource @Inject constructor(
        private val context: Context,
        resources: ResourceHelper
) : QuestionSource, CoroutineScope by CoroutineScope(Dispatchers.IO) {
    /**
     * Entries that fail conversion are dropped instead of failing construction, and a null parse
     * result gives an empty list.
     */
    private val allVaccines: List<OrganizationalVaccinations> =
            gson.fromJson<ArrayList<Map<String, Any>>>(
                resources.getRawResource(R.raw.vaccinations), VaccinationListType().type
            )?.mapNotNull { runCatching { it.mapToObject(OrganizationalVaccinations::class.java) }.getOrNull() }
                    ?: emptyList()
    private val employers: List<Employer> =
            gson.fromJson<ArrayList<Map<String, Any>>>(
                resources.getRawResource(R.raw.employers), EmployerListType().type
            )?.mapNotNull { runCatching { it.mapToObject(Employer::class.java) }.getOrNull() }
                    ?: emptyList()
    private var data: List<AvailableVaccine> = emptyList()

    /**
     * profileUid is not read; the result depends only on whether both an employer and a vaccine
     * list exist for organizationUid.
     */
    override suspend fun loadVaccinationsFor(profileUid: String?, organizationUid: String?): List<AvailableVaccine> {
        delay(500)
        employers.find { it.organizationUid == organizationUid }?.let { employer ->
            allVaccines.find { it.organizationUid == employer.organizationUid }?.let { organizationVaccines ->
                return organizationVaccines.vaccines.also { data = it }
            }
        }
        // Reached when no employer or no vaccine list matches, so callers get an exception rather
        // than an empty list.
        throw IllegalArgumentException()
    }

    override suspend fun submit(
            profileUid: String?,
            organizationUid: String?,
            personUid: String?,
            personType: String?,
            vaccineUid: String?,
            mfgUid: String?,
            doses: Int,
            dateOfDose: String?,
            booster: Boolean,
            uri: Array<String>?
    ): VaccineSubmission {
        delay(500)
        // The evidence parts are built but never sent by this fake source.
        val parts = uri!!.map {
            val fileUri = it.toUri()
            val file = fileUri.toFile()
            val mimeType = fileUri.getMimeType(context)
            MultipartBody.Part.createFormData(
                    "evidences[]",
                    file.name,
                    file.asRequestBody(mimeType?.toMediaType()))
        }
        // Every nullable argument is force-unwrapped, so any null throws. Zero doses and a false
        // booster both become null: doses 2 with booster false gives receivedDoses 2 and booster
        // null.
        return VaccineSubmission(
                organizationUid = organizationUid!!,
                personUid = personUid!!,
                personType = personType!!,
                vaccineUid = vaccineUid!!,
                variantUid = mfgUid!!,
                receivedDoses = doses.takeIf { it != 0 },
                dateOfDose = dateOfDose!!,
                booster = true.takeIf { booster },
        )
    }

}
