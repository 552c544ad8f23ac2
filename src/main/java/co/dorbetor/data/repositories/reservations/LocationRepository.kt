/*
 * Wraps the named profile data source and returns locations as a plain list, unwrapped from the
 * source's Result with getOrThrow.
 */
package co.dorbetor.data.repositories.reservations

import co.dorbetor.data.entities.Location
import co.dorbetor.data.repositories.profile.ProfileSource
import javax.inject.Inject
import javax.inject.Named

class LocationRepository @Inject constructor(@Named("profile-data-source") private val source: ProfileSource) {
    suspend fun getLocations(personUid: String? = null, includeAll: Boolean = false): List<Location> {
        return source.getLocations(personUid, includeAll).getOrThrow()
    }
}
