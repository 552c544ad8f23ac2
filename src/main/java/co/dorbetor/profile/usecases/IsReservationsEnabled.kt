/*
 * Reports whether reservations are enabled, using the same repository check that
 * GetEnabledFeatures bundles with other flags.
 */
package co.dorbetor.profile.usecases

import co.dorbetor.data.repositories.ProfileRepository

import javax.inject.Inject

class IsReservationsEnabled @Inject constructor(private val repository: ProfileRepository) {
    operator fun invoke(): Boolean = repository.isReservationsEnabled()
}
