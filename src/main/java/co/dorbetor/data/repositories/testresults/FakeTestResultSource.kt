/*
 * Fakes test result submission: construction parses the employers list from a raw JSON resource,
 * and `submit` returns a locally built `TestResultSubmission` with no I/O. The class is also a
 * `CoroutineScope` on the IO dispatcher, created per instance.
 */
package co.dorbetor.data.repositories.testresults

import android.content.Context
import co.dorbetor.base.extensions.mapToObject
import co.dorbetor.base.gson
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.data.R
import co.dorbetor.data.entities.Employer
import co.dorbetor.data.entities.tests.TestResultSubmission
import co.dorbetor.data.repositories.testresult.TestResultSource
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class FakeTestResultSource @Inject constructor(
    private val context: Context,
    resources: ResourceHelper
) : TestResultSource, CoroutineScope by CoroutineScope(Dispatchers.IO) {
    // Entries that fail to map are skipped; a missing list yields no employers
    private val employers: List<Employer> = gson
        .fromJson<ArrayList<Map<String, Any>>?>(
            resources.getRawResource(R.raw.employers),
            object : TypeToken<ArrayList<Map<String, Any>>>() {}.type
        )
        ?.mapNotNull { runCatching { it.mapToObject(Employer::class.java) }.getOrNull() }
        ?: emptyList()

    override suspend fun submit(
        profileUid: String,
        organizationUid: String,
        personUid: String,
        personType: String,
        dateOfTest: String,
        additionalInfo: String?,
        detected: Boolean?,
        vararg uri: String
    ): TestResultSubmission {
        // Suspends the caller for 500 ms without blocking its thread, so results arrive after a
        // pause.
        delay(500)
        // Only the organization, person, person type and test date go into the result;
        // `profileUid`, `additionalInfo`, `detected` and the URIs have no effect on it.
        return TestResultSubmission(
            organizationUid = organizationUid,
            personUid = personUid,
            personType = personType,
            dateOfTest = dateOfTest
        )
    }
}
