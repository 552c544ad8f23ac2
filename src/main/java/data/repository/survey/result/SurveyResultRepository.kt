/*
 * Defines lookup of a survey result by uid and optional type, and conversion of badge data strings
 * into results.
 */
package data.repository.survey.result

import co.dorbetor.data.entities.Result
import co.dorbetor.data.entities.ResultType

interface SurveyResultRepository {
    fun getResultById(uid : String, type: ResultType?) : Result?

    fun convertDataToResults(badgeData: String): List<Result>
}
