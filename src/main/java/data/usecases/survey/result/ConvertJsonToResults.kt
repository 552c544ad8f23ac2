/*
 * Passes a badge data string to the survey result repository and returns the list of results it
 * builds.
 */
package data.usecases.survey.result

import co.dorbetor.data.entities.Result

import data.repository.survey.result.SurveyResultRepository

class ConvertJsonToResults(
    private val repository: SurveyResultRepository
) {
    fun invoke(badgeData: String): List<Result> {
        return repository.convertDataToResults(badgeData)
    }
}
