package co.dorbetor.profile.usecases

import co.dorbetor.data.repositories.ProfileRepository

import javax.inject.Inject

/**
 * Checks whether there are any cases.
 */
class HasAnyCases @Inject constructor(private val repository: ProfileRepository) {
    /**
     * A yes-or-no check, separate from the active case count in GetActiveCases.
     */
    operator fun invoke(): Boolean = repository.hasAnyCases()
}
