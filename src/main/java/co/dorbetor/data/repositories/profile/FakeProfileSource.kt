/*
 * Implements ProfileSource from bundled raw JSON resources. Each list is parsed once, when the
 * object is built: Gson reads an array of maps, each map is converted to an entity, and any map
 * that fails conversion is dropped. A null parse gives an empty list. Each getter waits a fixed
 * delay and then returns its cached list as Success.
 */
package co.dorbetor.data.repositories.profile

import co.dorbetor.base.Result
import co.dorbetor.base.Success
import co.dorbetor.base.extensions.mapToObject
import co.dorbetor.base.gson
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.data.R
import co.dorbetor.data.entities.Location
import co.dorbetor.data.entities.submissions.Submission
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.delay
import javax.inject.Inject

class FakeProfileSource @Inject constructor(
    resources: ResourceHelper
) : ProfileSource {

    /**
     * The TypeToken keeps the generic type at runtime, so Gson yields a list of maps rather than a
     * raw list.
     */
    private val locations = gson.fromJson<ArrayList<Map<String, Any?>>>(
        resources.getRawResource(R.raw.locations),
        object : TypeToken<ArrayList<Map<String, Any?>>>() {}.type
    )?.mapNotNull {
        runCatching { it.mapToObject(Location::class.java) }.getOrNull()
    } ?: listOf()

    private val groups = gson.fromJson<ArrayList<Map<String, Any?>>>(
        resources.getRawResource(R.raw.groups),
        object : TypeToken<ArrayList<Map<String, Any?>>>() {}.type
    )?.mapNotNull {
        // Group entries become Location objects, matching the Location list that getGroups
        // returns.
        runCatching { it.mapToObject(Location::class.java) }.getOrNull()
    } ?: listOf()

    private val submissions = gson.fromJson<ArrayList<Map<String, Any?>>>(
        resources.getRawResource(R.raw.submissions),
        object : TypeToken<ArrayList<Map<String, Any?>>>() {}.type
    )?.mapNotNull {
        runCatching { it.mapToObject(Submission::class.java) }.getOrNull()
    } ?: listOf()

    override suspend fun getLocations(
        personUid: String?,
        includeAll: Boolean
    ): Result<List<Location>> {
        // personUid and includeAll are ignored, so every call returns the same list.
        delay(500)
        return Success(locations)
    }

    override suspend fun getGroups(personUid: String?): Result<List<Location>> {
        delay(500)
        return Success(groups)
    }

    override suspend fun getSubmissions(): Result<List<Submission>> {
        delay(750)
        return Success(submissions)
    }
}
