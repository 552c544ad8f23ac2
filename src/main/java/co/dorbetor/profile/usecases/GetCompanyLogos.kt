/*
 * Exposes the repository's company logos as an injectable use case and passes the repository
 * result through unchanged.
 */
package co.dorbetor.profile.usecases

import co.dorbetor.data.entities.CompanyLogos
import co.dorbetor.data.repositories.ProfileRepository

import javax.inject.Inject

class GetCompanyLogos @Inject constructor(private val repository: ProfileRepository) {
    operator fun invoke(): CompanyLogos = repository.getCompanyLogos()
}
