/*
 * Asks the repository whether test results are enabled for one organization uid and returns that
 * answer directly.
 */
package co.dorbetor.profile.usecases

import co.dorbetor.data.repositories.ProfileRepository

import javax.inject.Inject

class IsTestResultsEnabled @Inject constructor(private val repository: ProfileRepository) {
    operator fun invoke(organizationUid: String): Boolean = repository.isTestResultsEnabledFor(organizationUid)
}
