/*
 * Returns the repository's current profile property as is, so callers get the profile through an
 * injectable use case.
 */
package co.dorbetor.profile.usecases

import co.dorbetor.data.entities.Profile
import co.dorbetor.data.repositories.ProfileRepository

import javax.inject.Inject

class GetProfile @Inject constructor(private val repository: ProfileRepository) {
    operator fun invoke(): Profile = repository.profile
}
