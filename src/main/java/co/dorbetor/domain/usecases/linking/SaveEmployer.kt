/*
 * Passes an EmployerList to the repository's saveEmployer and returns its LinkingResult at once,
 * with no flow or callback.
 */
package co.dorbetor.domain.usecases.linking

import co.dorbetor.data.entities.EmployerList
import co.dorbetor.data.entities.linking.LinkingResult
import co.dorbetor.data.repositories.linking.LinkingRepository
import javax.inject.Inject

class SaveEmployer @Inject constructor(
    private val repository: LinkingRepository
) {
    operator fun invoke(employerList: EmployerList): LinkingResult {
        return repository.saveEmployer(employerList)
    }
}
