/*
 * Exposes the repository's refreshing flow, so callers can collect Boolean updates over time
 * instead of polling a single value.
 */
package co.dorbetor.profile.usecases

import co.dorbetor.data.repositories.ProfileRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class OnRefreshing @Inject constructor(private val repository: ProfileRepository) {
    operator fun invoke(): Flow<Boolean> = repository.refreshing
}
