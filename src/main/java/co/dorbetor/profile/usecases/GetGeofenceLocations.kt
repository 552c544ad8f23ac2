package co.dorbetor.profile.usecases

import co.dorbetor.data.entities.Location
import co.dorbetor.data.repositories.ProfileRepository

/**
 * Gets the locations from the profile repository.
 */
class GetGeofenceLocations(private val repository: ProfileRepository) {

    operator fun invoke(): List<Location> = repository.getLocations()

}
