/*
 * Returns one snapshot of the repository's isRefreshing property rather than a stream of changes.
 */
package co.dorbetor.profile.usecases

import co.dorbetor.data.repositories.ProfileRepository

import javax.inject.Inject

class IsRefreshing @Inject constructor(private val repository: ProfileRepository) {
    operator fun invoke(): Boolean = repository.isRefreshing
}
