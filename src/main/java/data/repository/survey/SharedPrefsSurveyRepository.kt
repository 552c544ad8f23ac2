/*
 * Keeps the state of one screening survey in memory and stores answers and badges as JSON strings
 * through DataProcessor. getScreenConfiguration must succeed first: it loads the employer, fetches
 * the configuration, stores it and sets the first and current question ids. getCurrentQuestion,
 * getQuestions and the non-jump branch of save read the lateinit screenConfig, so they throw if it
 * is unset. save appends to the in-memory questions and answers and to the list under
 * PREF_ANSWERS_JSON, then moves currentQuestionId on. saveBadge keeps a single result per
 * organization under PREF_RESULTS.
 */
package data.repository.survey

import android.util.Log

import co.dorbetor.base.ErrorResult
import co.dorbetor.base.Result
import co.dorbetor.base.Success
import co.dorbetor.base.eventbus.EventBus
import co.dorbetor.base.extensions.isMissing
import co.dorbetor.base.extensions.now
import co.dorbetor.base.extensions.replaceLineBreaksWithHtml
import co.dorbetor.base.gson
import co.dorbetor.dorbetor.network.config.api.APIService
import co.dorbetor.data.entities.Answer
import co.dorbetor.data.entities.AnswerList
import co.dorbetor.data.entities.Code
import co.dorbetor.data.entities.Employer
import co.dorbetor.data.entities.EmployerList
import co.dorbetor.data.entities.Instruction
import co.dorbetor.data.entities.ResultList
import co.dorbetor.data.entities.screening.AnswerAction
import co.dorbetor.data.entities.screening.AnswerConfiguration
import co.dorbetor.data.entities.screening.QuestionConfiguration
import co.dorbetor.data.entities.screening.ScreenConfiguration
import co.dorbetor.data.entities.screening.toAnswerAction
import co.dorbetor.data.persistence.DataProcessor
import co.dorbetor.data.storage.EmployerStorage
import co.dorbetor.domain.NetworkRequest
import co.dorbetor.domain.NetworkResponse
import co.dorbetor.domain.ServerError

import com.ctg.screener.R

import java.io.IOException
import java.util.Date
import java.util.Locale

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SharedPrefsSurveyRepository constructor(
    private val processor: DataProcessor,
    private val api: APIService,
    private val bus: EventBus
) : SurveyRepository, NetworkRequest, CoroutineScope {
    /**
     * coroutineContext comes from this Main-dispatcher scope, so coroutines launched on the
     * repository start on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext
    private lateinit var screenConfig: ScreenConfiguration
    /**
     * Both ids stay empty until a configuration has loaded.
     */
    private var currentQuestionId: String = ""
    private var firstQuestionId: String = ""
    /**
     * questions and answers stay aligned by insertion order. mutableMapOf keeps insertion order,
     * and save adds to both only for a new question id, so zipping them in
     * getAllQuestionsAndAnswers pairs each question with its own answer.
     */
    private val questions: MutableList<QuestionConfiguration> = mutableListOf()
    private val answers: MutableMap<String, AnswerConfiguration> = mutableMapOf()
    /**
     * Set by getScreenConfiguration or getEmployer; saveBadge does nothing while it is null.
     */
    private var employer: Employer? = null

    /**
     * Writes an empty AnswerList instead of deleting the key. save returns false when the stored
     * JSON does not parse to a list, so this lets the next save go through.
     */
    override fun removePreviousAnswers() {
        AnswerList()
            .let { gson.toJson(it) }
            .let {
                currentQuestionId = firstQuestionId
                processor.saveStringValueForKey("PREF_ANSWERS_JSON", it)
            }
        questions.clear()
        answers.clear()
    }

    override suspend fun getScreenConfiguration(
        organizationUid: String
    ): ScreenConfiguration {
        // With no stored employer, the request goes out with an empty account type and uid.
        employer = EmployerStorage.findByOrg(organizationUid, processor.context)
        val locale = Locale.getDefault().toString()
        val accountType = employer?.accountType ?: ""
        val accountUid = employer?.accountUid ?: ""
        return safeApiCall(Dispatchers.IO) {
            api.getScreenConfiguration(organizationUid, locale, accountType, accountUid)
        }.let {
            when (it) {
                is NetworkResponse.Success -> {
                    screenConfig = it.value
                    // first() throws NoSuchElementException if the configuration has no questions.
                    firstQuestionId = screenConfig.questions.first().id

                    gson.toJson(screenConfig).let { configurationJson ->
                        processor.saveStringValueForKey("PREF_SCREEN_CONFIGURATION", configurationJson)
                    }

                    currentQuestionId = screenConfig.questions.first().id
                    screenConfig
                }
                is NetworkResponse.NetworkError -> withContext(Dispatchers.Main) {
                    throw it.exception
                }
                is NetworkResponse.ServerError -> withContext(Dispatchers.Main) {
                    throw Throwable(it.error.message)
                }
                is NetworkResponse.GenericError -> withContext(Dispatchers.Main) {
                    throw it.exception
                }
            }
        }
    }

    /**
     * Builds HTML with entries numbered from 0, and the answer is bolded with its first letter
     * capitalized. For example, an answer of "no" is shown as <b>No</b>. zip stops at the shorter
     * of the two collections.
     */
    override fun getAllQuestionsAndAnswers(): String {
        var i = 0
        var q: String
        return questions
            .zip(answers.values.asIterable(), ::Pair)
            .fold("") { acc, (question, answer) ->
                q = "${i++}-${question.prompt.replaceLineBreaksWithHtml()}<br/>"
                "$acc$q<b>${answer.value.replaceFirstChar { c ->
                    if (c.isLowerCase()) c.titlecase(
                        Locale.getDefault()
                    ) else c.toString()
                }}</b><br/><br/>"
            }
    }

    override fun getCurrentQuestion(): QuestionConfiguration {
        // Falls back to the first question when the current id matches nothing, such as the empty
        // id left by a next_question answer with no target.
        return screenConfig
            .run { questions.find { it.id == currentQuestionId } ?: questions.first() }
    }

    override fun save(
        question: QuestionConfiguration,
        answer: AnswerConfiguration
    ): Boolean {
        // A question that already has an answer is treated as saved, and nothing changes.
        if (answers[question.id] != null) return true

        // fetch answers json
        val storedAnswersJson = processor.fetchStringValueForKey("PREF_ANSWERS_JSON")

        // Returns before touching the caches if the stored JSON cannot be read, so memory and
        // storage stay in step.
        val answerList = runCatching { gson.fromJson(storedAnswersJson, AnswerList::class.java) }.getOrNull() ?: return false

        // add question and answer to cache
        questions.add(question)
        answers[question.id] = answer

        // add new answer to json
        answerList.answers.add(Answer(question.prompt, answer.value))

        // re-convert to string
        val updatedAnswersJson = gson.toJson(answerList)

        // next_question jumps to the answer's target id, or to "" when it has none. Any other
        // action moves to the next question in configuration order. For example, with 3 questions,
        // index 1 goes to 2, and index 2 stays at 2 because of the clamp. An id not found in the
        // configuration is left as it is.
        currentQuestionId = when (answer.action.toAnswerAction()) {
            AnswerAction.next_question -> {
                answer.questionId ?: ""
            }
            else -> {
                screenConfig.questions.indexOfFirst { it.id == currentQuestionId }
                    .takeIf { it >= 0 }
                    ?.inc()
                    ?.coerceAtMost(screenConfig.questions.lastIndex)
                    ?.let { screenConfig.questions[it].id }
                    ?: currentQuestionId
            }
        }

        // save in preferences
        return if (answerList != null) {
            processor.saveStringValueForKey("PREF_ANSWERS_JSON", updatedAnswersJson)
            true
        } else false
    }

    /**
     * Replaces the cached employer even when no match is found, which turns later saveBadge calls
     * into no-ops.
     */
    override fun getEmployer(organizationUid: String): Employer? {


        // fetch employer json
        val employersJson = processor.fetchStringValueForKey("PREF_EMPLOYER_VALUES")


        // A missing value gives null, so the result is null rather than an exception.
        val employerList = if (!employersJson.isMissing()) {
            gson.fromJson(employersJson, EmployerList::class.java)
        } else null


        val linkedEmployer = employerList?.linked?.firstOrNull {
            it.organizationUid == organizationUid
        }


        employer = linkedEmployer

        return linkedEmployer

    }

    override fun getAnswers(): AnswerList {
        Log.d("result", "getAnswers() called")
        // Parsing is delegated to AnswerList.fromJson.
        return processor.fetchStringValueForKey("PREF_ANSWERS_JSON")
            .run {
                AnswerList.fromJson(this)
            }
    }

    override fun getQuestions(): List<QuestionConfiguration> {
        return screenConfig.questions
    }

    /**
     * Unlike getScreenConfiguration, the request is not wrapped in safeApiCall, so transport
     * exceptions reach the caller.
     */
    @Throws(IOException::class)
    override suspend fun sendAnswersToEmployer(
        employer: Employer?,
        answers: AnswerList,
        action: String
    ): Result<co.dorbetor.data.entities.Result> {
        // Returns before any state changes when there is no employer.
        if (employer == null) return ErrorResult(Throwable("Employer was null"))
        answers.updateWithEmployer(employer)
        answers.profileUid = processor.fetchStringValueForKey("PREF_PROFILE_UID")
        answers.screenedAt = now
        answers.result = action

        Log.d("result", "sendAnswersToEmployer() called with: employer = $employer, answers = $answers")

        // remove saved answers while making network call
        processor.removeDataForKey("PREF_ANSWERS_JSON")

        val response = api.screenings(answers)

        return if (response.isSuccessful) {
            // A successful response with an empty body is reported as service unavailable.
            response.body()?.let {
                Success(co.dorbetor.data.entities.Result(
                    employer.organizationName,
                    employer.organizationUid,
                    employer.personName,
                    answers.screenedAt,
                    answers.result,
                    it
                ))
            } ?: ErrorResult(Throwable(processor.context.getString(R.string.serviceUnavailable)))
        } else {

            // Parses the error body as a ServerError. A parse exception or a missing message falls
            // back to the localized service-unavailable text.
            val errorMessage = try {
                gson.fromJson(response.errorBody()?.string(), ServerError::class.java)?.message
            } catch (e: Exception) {
                null
            } ?: processor.context.getString(R.string.serviceUnavailable)

            ErrorResult(Throwable(errorMessage))


        }
    }

    /**
     * Drops every stored result for the organization. If nothing is left, the key is removed
     * instead of writing an empty list.
     */
    override fun removeLastBadge(organizationUid: String) {
        Log.d("result", "removeLastBadge() called with: organizationUid = $organizationUid")
        val resultsJson = processor.fetchStringValueForKey("PREF_RESULTS")

        if (!resultsJson.isMissing()) {
            val resultList = gson.fromJson(resultsJson, ResultList::class.java)
                .linked
                .filter { it.organizationUid != organizationUid }
                .let { ResultList(it) }

            if (resultList.linked.isEmpty()) {
                Log.d("result", "removing saved result")
                processor.removeDataForKey(key = "PREF_RESULTS")
            } else {
                Log.d("result", "adding saved result")
                processor.saveStringValueForKey("PREF_RESULTS", gson.toJson(resultList).toString())
            }
        }
    }

    override fun saveBadge(organizationUid: String, code: Code, timestamp: Date?, reason: String, instruction: Instruction) {

        // nothing to save without an employer
        if (employer == null) return

        // Clearing first means each organization keeps at most one badge.
        removeLastBadge(organizationUid)

        val badgeResult = employer?.run {
            co.dorbetor.data.entities.Result(
                organizationName,
                this.organizationUid,
                personName,
                timestamp,
                reason,
                code,
                instruction
            )
        } ?: return

        Log.d(
            "result",
            "saveBadge() called with: organizationUid = ${badgeResult.organizationUid}, code = ${badgeResult.code}, timestamp = ${badgeResult.screenedAt}, reason = ${badgeResult.type}, instruction = ${badgeResult.instruction}"
        )

        // Listeners are notified before the new result is written below.
        bus.broadcastBadgeUpdated()

        // fetch results json
        val resultsJson = processor.fetchStringValueForKey("PREF_RESULTS")

        // After removeLastBadge, the key is missing when no other organization had a result, so
        // the else branch starts a new list.
        if (!resultsJson.isMissing()) {

            val resultList = gson.fromJson(resultsJson, ResultList::class.java)

            // add results

            resultList.linked = resultList.linked + badgeResult

            val updatedResultsJson = gson.toJson(resultList).toString()

            processor.saveStringValueForKey("PREF_RESULTS", updatedResultsJson)

        } else {
            ResultList(linked = listOf(badgeResult))
                .let { gson.toJson(it).toString() }
                .run {
                    processor.saveStringValueForKey("PREF_RESULTS", this)
                }

        }
    }
}
