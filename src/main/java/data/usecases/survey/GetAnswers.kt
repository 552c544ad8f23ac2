/*
 * Callable use case that returns the answers the repository holds, with no further processing.
 */
package data.usecases.survey

import co.dorbetor.data.entities.AnswerList
import data.repository.survey.SurveyRepository

class GetAnswers(private val repository: SurveyRepository) {
    operator fun invoke(): AnswerList {
        return repository.getAnswers()
    }
}
