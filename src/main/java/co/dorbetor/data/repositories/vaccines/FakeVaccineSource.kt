/*
 * Fakes vaccination data from two raw JSON resources, employers and per-organization vaccinations,
 * both parsed once when the object is built. `loadVaccinationsFor` goes from organization UID to
 * its employer, then to that organization's vaccine list, and remembers the list in `data`.
 * `submit` turns each evidence URI into a multipart file part and returns a submission echoing the
 * form fields. Opt-out always succeeds. Every call first waits 500 ms.
 */
package co.dorbetor.data.repositories.vaccines

import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import co.dorbetor.base.extensions.getMimeType
import co.dorbetor.base.extensions.mapToObject
import co.dorbetor.base.gson
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.data.R
import co.dorbetor.data.entities.Employer
import co.dorbetor.data.entities.vaccinations.AvailableVaccine
import co.dorbetor.data.entities.vaccinations.OrganizationalVaccinations
import co.dorbetor.data.entities.vaccinations.VaccineSubmission
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FakeVaccineSource @Inject constructor(
    private val context: Context,
    resources: ResourceHelper
) : VaccineSource, CoroutineScope by CoroutineScope(Dispatchers.IO) {
    /**
     * Each array element is mapped to `OrganizationalVaccinations` on its own; elements that fail
     * to map are dropped, and a null parse gives an empty list.
     */
    private val allVaccines: List<OrganizationalVaccinations> = gson
        .fromJson<ArrayList<Map<String, Any>>?>(
            resources.getRawResource(R.raw.vaccinations),
            object : TypeToken<ArrayList<Map<String, Any>>>() {}.type
        )
        ?.mapNotNull { runCatching { it.mapToObject(OrganizationalVaccinations::class.java) }.getOrNull() }
        ?: emptyList()

    private val employers: List<Employer> = gson
        .fromJson<ArrayList<Map<String, Any>>?>(
            resources.getRawResource(R.raw.employers),
            object : TypeToken<ArrayList<Map<String, Any>>>() {}.type
        )
        ?.mapNotNull { runCatching { it.mapToObject(Employer::class.java) }.getOrNull() }
        ?: emptyList()

    /**
     * Holds the list from the last successful `loadVaccinationsFor`; it is empty until then.
     */
    private var data: List<AvailableVaccine> = listOf()

    override suspend fun loadVaccinationsFor(
        profileUid: String,
        organizationUid: String
    ): List<AvailableVaccine> {
        delay(500)
        // An unknown organization UID throws `IllegalArgumentException` here, before vaccinations
        // are looked up.
        val employer = employers.find { it.organizationUid == organizationUid }
            ?: throw IllegalArgumentException()
        employer.accountUid

        // The employer's `organizationUid` equals the argument, so this matches on the same UID.
        val vaccinations = allVaccines.find { it.organizationUid == employer.organizationUid }
        // A missing organization entry or null vaccine list throws before assignment, so `data`
        // keeps its previous value.
        data = vaccinations?.vaccines ?: throw IllegalArgumentException()
        return data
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
        vararg uri: String
    ): VaccineSubmission {
        delay(500)
        // `toFile` from androidx accepts only `file` scheme URIs and throws
        // `IllegalArgumentException` for others, such as `content` URIs.
        val parts: List<MultipartBody.Part> = uri
            .map(Uri::parse)
            .map { fileUri ->
                val file = fileUri.toFile()
                // When no MIME type is found, `?.` passes null, so the part body carries no
                // content type.
                val mime = fileUri.getMimeType(context)
                val name = file.name
                // All files share the form field name `evidences[]`, each under its own file name.
                MultipartBody.Part.createFormData(
                    "evidences[]", name, file.asRequestBody(
                        mime?.toMediaType()
                    )
                )
            }
        // Zero doses becomes null and a false booster becomes null; for example doses=2,
        // booster=false gives doses 2 and booster null.
        return VaccineSubmission(
            organizationUid,
            personUid,
            personType,
            vaccineUid,
            mfgUid,
            if (doses == 0) null else doses,
            dateOfDose,
            if (booster) true else null
        )
    }

    /**
     * Returns true after the delay whatever the arguments.
     */
    override suspend fun submitOptOut(
        profileUid: String,
        organizationUid: String,
        personUid: String,
        personType: String
    ): Boolean {
        delay(500)
        return true
    }
}
