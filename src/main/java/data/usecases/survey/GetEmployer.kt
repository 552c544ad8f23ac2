/*
 * Looks up an employer by organization UID through the repository; callers must handle a null
 * result.
 */
package data.usecases.survey

import co.dorbetor.data.entities.Employer
import data.repository.survey.SurveyRepository

class GetEmployer(private val repository: SurveyRepository) {
    operator fun invoke(organizationUid: String): Employer? {
        return repository.getEmployer(organizationUid)
    }
}
