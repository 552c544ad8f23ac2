/*
 * Callable use case that returns the repository's questions and answers as one string.
 */
package data.usecases.survey

import data.repository.survey.SurveyRepository

class GetAllQuestionsAndAnswers(private val repository: SurveyRepository) {
    operator fun invoke(): String {
        return repository.getAllQuestionsAndAnswers()
    }
}
