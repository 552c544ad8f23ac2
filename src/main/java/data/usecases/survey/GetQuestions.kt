/*
 * Callable use case that returns the repository's full list of question configurations, unchanged.
 */
package data.usecases.survey

import co.dorbetor.data.entities.screening.QuestionConfiguration
import data.repository.survey.SurveyRepository

class GetQuestions(private val repository: SurveyRepository) {
    operator fun invoke(): List<QuestionConfiguration> {
        return repository.getQuestions()
    }
}
