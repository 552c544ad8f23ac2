/*
 * Declares the survey data operations: looking up an employer, fetching a screen configuration for
 * an organization, saving question and answer pairs, reading questions and answers back, sending
 * answers to an employer, and saving or removing badges for an organization.
 */
package data.repository.survey

import co.dorbetor.base.Result
import co.dorbetor.data.entities.AnswerList
import co.dorbetor.data.entities.Code
import co.dorbetor.data.entities.Employer
import co.dorbetor.data.entities.Instruction
import co.dorbetor.data.entities.screening.AnswerConfiguration
import co.dorbetor.data.entities.screening.QuestionConfiguration
import co.dorbetor.data.entities.screening.ScreenConfiguration

import java.io.IOException
import java.util.Date

import kotlin.jvm.Throws

interface SurveyRepository {

    fun getEmployer(organizationUid: String): Employer?

    suspend fun getScreenConfiguration(organizationUid: String): ScreenConfiguration

    fun save(question: QuestionConfiguration, answer: AnswerConfiguration): Boolean

    fun getAnswers(): AnswerList

    fun getQuestions(): List<QuestionConfiguration>

    fun getCurrentQuestion(): QuestionConfiguration

    fun removePreviousAnswers()

    fun getAllQuestionsAndAnswers(): String

    /**
     * Declared to throw IOException so that Java callers must handle it; the return type names the
     * entities Result in full because it shares its simple name with the base Result wrapper.
     */
    @Throws(IOException::class)
    suspend fun sendAnswersToEmployer(employer: Employer?, answers: AnswerList,
                                      action: String): Result<co.dorbetor.data.entities.Result>

    fun saveBadge(organizationUid: String, code: Code, timestamp: Date?, reason: String,
                  instruction: Instruction)

    fun removeLastBadge(organizationUid: String)
}
