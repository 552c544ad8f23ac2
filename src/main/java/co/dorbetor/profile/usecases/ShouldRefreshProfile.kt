package co.dorbetor.profile.usecases

import co.dorbetor.data.repositories.ProfileRepository

import javax.inject.Inject

/**
 * Decides whether the Profile needs to be refreshed.
 */
class ShouldRefreshProfile @Inject constructor(private val repository: ProfileRepository) {
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend operator fun invoke(): Boolean = repository.needsRefresh()
}
