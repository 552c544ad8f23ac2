/*
 * Stores one answer against its question through the repository and returns the repository's
 * Boolean result unchanged.
 */
package data.usecases.survey

import co.dorbetor.data.entities.screening.AnswerConfiguration
import co.dorbetor.data.entities.screening.QuestionConfiguration
import data.repository.survey.SurveyRepository

class SaveAnswer(private val repository: SurveyRepository) {
    operator fun invoke(question: QuestionConfiguration, answer: AnswerConfiguration): Boolean {
        return repository.save(question, answer)
    }
}
