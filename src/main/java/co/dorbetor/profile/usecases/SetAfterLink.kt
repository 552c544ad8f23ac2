package co.dorbetor.profile.usecases

import co.dorbetor.data.repositories.ProfileRepository

import javax.inject.Inject

class SetAfterLink @Inject constructor(private val repository: ProfileRepository) {
    /**
     * Returns whatever the repository setter returns, since the type is inferred.
     */
    operator fun invoke(afterLink: Boolean) = repository.setAfterLink(afterLink)
}
