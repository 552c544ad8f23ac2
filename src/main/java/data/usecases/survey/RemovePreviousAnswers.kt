/*
 * Callable use case that asks the repository to delete the previously stored answers.
 */
package data.usecases.survey

import data.repository.survey.SurveyRepository

class RemovePreviousAnswers(private val repository: SurveyRepository) {
    operator fun invoke() {
        repository.removePreviousAnswers()
    }
}
