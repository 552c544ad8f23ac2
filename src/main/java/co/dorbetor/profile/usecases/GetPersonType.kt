/*
 * Returns the person type for an organization uid and maps a null repository result to an empty
 * string.
 */
package co.dorbetor.profile.usecases

import co.dorbetor.data.repositories.ProfileRepository

import javax.inject.Inject

class GetPersonType @Inject constructor(private val repository: ProfileRepository) {
    operator fun invoke(organizationUid: String): String = repository.getPersonType(organizationUid).orEmpty()
}
