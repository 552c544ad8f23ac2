/*
 * Wraps the repository's reservation check as an injectable use case that callers invoke like a
 * function.
 */
package co.dorbetor.profile.usecases

import co.dorbetor.data.repositories.ProfileRepository

import javax.inject.Inject

/**
 * Checks whether there are any reservations.
 */
class HasAnyReservations @Inject constructor(private val repository: ProfileRepository) {
    operator fun invoke(): Boolean = repository.hasAnyReservations()
}
