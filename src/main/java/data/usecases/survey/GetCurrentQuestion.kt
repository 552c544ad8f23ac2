/*
 * Returns the repository's current question unchanged; the result is nullable, so callers must
 * handle its absence.
 */
package data.usecases.survey

import co.dorbetor.data.entities.screening.QuestionConfiguration
import data.repository.survey.SurveyRepository

class GetCurrentQuestion(private val repository: SurveyRepository) {
    operator fun invoke(): QuestionConfiguration? {
        return repository.getCurrentQuestion()
    }
}
