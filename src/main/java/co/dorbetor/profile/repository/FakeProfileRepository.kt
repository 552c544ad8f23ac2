/*
 * Serves a fixed profile and employer list parsed from bundled raw JSON resources, in place of a
 * network-backed repository. Parsing happens once in the constructor, and every later read returns
 * the same data. needsRefresh is always false and migration always reports success. The refresh
 * flow is the only state that changes, and it is kept apart from the profile's own flag.
 */
package co.dorbetor.profile.repository

import co.dorbetor.base.gson
import co.dorbetor.base.extensions.mapToObject
import co.dorbetor.base.resources.ResourceHelper
import co.dorbetor.data.entities.Employer
import co.dorbetor.data.entities.Profile
import co.dorbetor.data.entities.rename.MigrationResult
import co.dorbetor.data.repositories.ProfileRepository
import co.dorbetor.profile.R

import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("TooGenericExceptionCaught")
class FakeProfileRepository(resources: ResourceHelper) : ProfileRepository {

    override var isAfterLink: Boolean = false

    override val isRefreshing: Boolean
        get() = profile.isRefreshing

    /**
     * Writes only refreshFlow, so a set value shows up in refreshing, not in isRefreshing.
     */
    override fun setRefreshing(refreshing: Boolean) {
        refreshFlow.value = refreshing
    }

    // Initialized before fakedProfile is loaded, so it starts from the default profile's state
    private val refreshFlow = MutableStateFlow(profile.isRefreshing)
    override var refreshing: Flow<Boolean> = refreshFlow

    /**
     * Falls back to a default Profile when the resource parses to null, so this never returns
     * null, though fetchProfile can.
     */
    override val profile: Profile
        get() = fakedProfile ?: Profile()

    override suspend fun needsRefresh(): Boolean = false

    override suspend fun fetchProfile(): Profile? = fakedProfile

    override suspend fun migrateDeviceIdentifier(uid: String): MigrationResult = MigrationResult.Success

    override fun loadEmployers(): List<Employer> = employers

    private val fakedProfile: Profile?
    private val employers: List<Employer>

    init {
        fakedProfile = gson.fromJson(
            resources.getRawResource(R.raw.profile),
            object : TypeToken<Profile?>() {}.type
        )
        employers = gson.fromJson<ArrayList<Map<String, Any?>>>(
            resources.getRawResource(R.raw.employers),
            object : TypeToken<ArrayList<Map<String, Any?>>>() {}.type
        )?.mapNotNull {
            // An employer map that fails to convert is dropped instead of failing construction,
            // and a null parse result gives an empty list.
            runCatching { it.mapToObject(Employer::class.java) }.getOrNull()
        } ?: listOf()
    }
}
