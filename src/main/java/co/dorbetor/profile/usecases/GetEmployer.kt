package co.dorbetor.profile.usecases

import co.dorbetor.data.entities.Employer
import co.dorbetor.data.repositories.ProfileRepository

import javax.inject.Inject

/**
 * Finds the loaded employer with the given organization uid, or null if there is none.
 */
class GetEmployer @Inject constructor(private val repository: ProfileRepository) {
    /**
     * The first employer with a matching uid wins; null when none match or the list is empty.
     */
    operator fun invoke(uid: String): Employer? = repository.loadEmployers().find { it.organizationUid == uid }
}
