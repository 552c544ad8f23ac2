package co.dorbetor.profile.usecases

import co.dorbetor.data.entities.Employer
import co.dorbetor.data.repositories.ProfileRepository

import javax.inject.Inject

/**
 * Gets the list of employers from the profile repository.
 */
class LoadEmployers @Inject constructor(private val repository: ProfileRepository) {
    /**
     * Each call reloads the list; GetEmployer searches the same source.
     */
    operator fun invoke(): List<Employer> = repository.loadEmployers()
}
