package co.dorbetor.data.repositories.profile

import co.dorbetor.base.Result
import co.dorbetor.data.entities.Location
import co.dorbetor.data.entities.submissions.Submission

interface ProfileSource {

    /**
     * personUid defaults to null and includeAll to false when callers omit them.
     */
    suspend fun getLocations(
        personUid: String? = null,
        includeAll: Boolean = false
    ): Result<List<Location>>

    suspend fun getGroups(personUid: String? = null): Result<List<Location>>

    suspend fun getSubmissions(): Result<List<Submission>>

}
