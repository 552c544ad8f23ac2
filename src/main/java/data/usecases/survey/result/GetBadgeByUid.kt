/*
 * Looks up one result by uid through the survey result repository, passing an optional result type
 * and returning the repository's nullable result unchanged.
 */
package data.usecases.survey.result

import co.dorbetor.data.entities.Result
import co.dorbetor.data.entities.ResultType

import data.repository.survey.result.SurveyResultRepository

class GetBadgeByUid(
    private val repository: SurveyResultRepository
) {
    fun invoke(uid: String, type: ResultType?): Result? {
        return repository.getResultById(uid, type)
    }
}
