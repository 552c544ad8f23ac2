/*
 * Reads the repository's isAfterLink flag, which SetAfterLink writes, so both use cases share that
 * state.
 */
package co.dorbetor.profile.usecases

import co.dorbetor.data.repositories.ProfileRepository

import javax.inject.Inject

class IsAfterLink @Inject constructor(private val repository: ProfileRepository) {
    operator fun invoke(): Boolean = repository.isAfterLink
}
