/*
 * Passes through the repository's list of status card types, so callers read status cards without
 * touching the repository.
 */
package co.dorbetor.profile.usecases

import co.dorbetor.data.entities.status.StatusCardType
import co.dorbetor.data.repositories.ProfileRepository

import javax.inject.Inject

class GetStatusCards @Inject constructor(private val repository: ProfileRepository) {
    operator fun invoke(): List<StatusCardType> = repository.getStatusCards()
}
