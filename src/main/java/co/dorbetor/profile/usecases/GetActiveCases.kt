package co.dorbetor.profile.usecases

import co.dorbetor.data.repositories.ProfileRepository

import javax.inject.Inject

/**
 * Returns the number of active cases.
 */
class GetActiveCases @Inject constructor(
    private val repository: ProfileRepository
) {
    /**
     * A count read from the repository on each call; HasAnyCases is a separate query.
     */
    operator fun invoke(): Int = repository.getActiveCasesCount()
}
