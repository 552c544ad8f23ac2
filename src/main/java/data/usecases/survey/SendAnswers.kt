/*
 * Suspending use case that sends answers and an action to an employer, which may be null, through
 * the repository.
 */
package data.usecases.survey

import co.dorbetor.base.Result
import co.dorbetor.data.entities.AnswerList
import co.dorbetor.data.entities.Employer
import data.repository.survey.SurveyRepository
import java.io.IOException

class SendAnswers(private val repository: SurveyRepository) {
    /**
     * Declared so Java callers can catch an IOException from the repository call.
     */
    @Throws(IOException::class)
    suspend operator fun invoke(employer: Employer?, answers: AnswerList, action: String):
            Result<co.dorbetor.data.entities.Result> = repository.sendAnswersToEmployer(employer, answers, action)
}
