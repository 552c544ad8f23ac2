/*
 * Checks an email entry by passing it to the repository's validateUserEntry as UserEntryType.email
 * and returning that Boolean unchanged.
 */
package co.dorbetor.domain.usecases.linking

import co.dorbetor.data.entities.linking.UserEntryType
import co.dorbetor.data.repositories.linking.LinkingRepository
import javax.inject.Inject

class ValidateEmail @Inject constructor(
    private val repository: LinkingRepository
) {
    operator fun invoke(entry: String): Boolean {
        return repository.validateUserEntry(UserEntryType.email, entry)
    }
}
