/*
 * Stores the given value in the repository's isAfterLink property, where every IsAfterLink sharing
 * that repository instance reads it.
 */
package co.dorbetor.profile.usecases

import co.dorbetor.data.repositories.ProfileRepository

import javax.inject.Inject

class SetAfterLink @Inject constructor(private val repository: ProfileRepository) {
    /**
     * Sets the flag that IsAfterLink reads.
     */
    operator fun invoke(afterLink: Boolean) {
        repository.isAfterLink = afterLink
    }
}
