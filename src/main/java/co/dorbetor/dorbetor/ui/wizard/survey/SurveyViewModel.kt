/*
 * Runs a screening questionnaire. It fetches a screen configuration for an organization, turns its
 * questions into a navigation graph built at runtime, moves the NavController between question
 * destinations as answers come in, and then submits the answers and stores a badge. fetchScreening
 * has to run first: it clears old answers, caches the configuration as JSON under "config", stores
 * the organization under "uid" and fills idMap, which toFirstPage, next and finish all read.
 * finish saves the final step and navigates through the action whose id is stored under
 * "confirmId", and sendScreening later submits that step. State changes go through setState, while
 * one-off UI reactions such as progress, errors, exit and profile refresh go out as
 * SurveyViewEffect values.
 */
package co.dorbetor.dorbetor.ui.wizard.survey

import android.content.Context
import android.util.Log

import androidx.core.view.ViewCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.get

import co.dorbetor.base.gson
import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.arch.CTGViewModel
import co.dorbetor.dorbetor.arch.ViewStateEvent
import co.dorbetor.dorbetor.arch.extensions.canNavigateTo
import co.dorbetor.dorbetor.network.model.Lce
import co.dorbetor.dorbetor.ui.link.ErrorBody
import co.dorbetor.dorbetor.ui.wizard.ConfirmationFragment
import co.dorbetor.dorbetor.ui.wizard.survey.data.createNavDestination
import co.dorbetor.data.entities.Instruction
import co.dorbetor.data.entities.screening.AnswerAction
import co.dorbetor.data.entities.screening.AnswerConfiguration
import co.dorbetor.data.entities.screening.QuestionConfiguration
import co.dorbetor.data.entities.screening.ScreenConfiguration
import co.dorbetor.data.entities.screening.Step
import co.dorbetor.data.entities.screening.toAnswerAction
import co.dorbetor.data.extensions.findByOrganizationUid
import co.dorbetor.data.storage.EmployerStorage

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.reflect.TypeToken

import data.usecases.survey.GetAllQuestionsAndAnswers
import data.usecases.survey.GetAnswers
import data.usecases.survey.GetCurrentQuestion
import data.usecases.survey.GetEmployer
import data.usecases.survey.GetQuestions
import data.usecases.survey.GetScreenConfiguration
import data.usecases.survey.RemovePreviousAnswers
import data.usecases.survey.SaveAnswer
import data.usecases.survey.SaveBadge
import data.usecases.survey.SendAnswers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Instances come only from create in the companion object, because the constructor is private.
 */
class SurveyViewModel private constructor(
    private val stateHandle: SavedStateHandle,
    private val removePreviousAnswers: RemovePreviousAnswers,
    private val getScreenConfig: GetScreenConfiguration,
    private val getCurrentQuestion: GetCurrentQuestion,
    private val getQuestions: GetQuestions,
    private val saveAnswer: SaveAnswer,
    private val getAllQuestionsAndAnswers: GetAllQuestionsAndAnswers,
    private val getEmployer: GetEmployer,
    private val getAnswers: GetAnswers,
    private val sendAnswers: SendAnswers,
    private val saveBadge: SaveBadge
) : CTGViewModel<SurveyState, ViewStateEvent, SurveyViewEffect>(SurveyState()) {
    /**
     * No events are handled here; every flow starts from one of the public methods below.
     */
    override fun process(event: ViewStateEvent) {}

    /**
     * [QuestionConfiguration] vs its destination id in the questionnaire graph
     */
    private val idMap = mutableMapOf<QuestionConfiguration, Int>()

    /**
     * Resolves the organization, clears stored answers, then collects the configuration flow.
     * InProgress shows progress. Failure either asks for a profile refresh or shows a retryable
     * error. Success installs the built graph and navigates to the first question. retried only
     * guards the refresh branch.
     */
    fun fetchScreening(
        context: Context,
        navigator: NavController,
        organizationUid: String,
        personUid: String,
        retried: Boolean = false
    ) {
        // A null result means no provided uid and no matching linked employer, so no coroutine
        // starts.
        val orgUid = determinedOrgUid(context, organizationUid, personUid)

        if (orgUid == null) {
            onFailedToLocateScreening()
            return
        }

        viewModelScope.launch {
            removePreviousAnswers()
            return@launch getScreenConfig(orgUid).collect { result ->
                when (result) {
                    is Lce.Failure -> {
                        // An empty orgUid can only come from the stored-employer lookup, because a
                        // provided uid is returned only when it is non-empty. On the first attempt
                        // the view is asked to refresh the profile instead of seeing an error.
                        if (orgUid.isEmpty() && !retried) {
                            Log.d("survey", "refreshing profile")
                            emitEffect(SurveyViewEffect.RefreshProfile)
                        } else {
                            // The retry callback calls fetchScreening again with retried left at
                            // its default false.
                            onFailedToLocateScreening(result.exception.message) {
                                fetchScreening(context, navigator, organizationUid, personUid)
                            }
                        }
                    }
                    Lce.InProgress -> emitEffect(SurveyViewEffect.ShowProgress)
                    is Lce.Success -> {
                        // The configuration is cached as JSON in the SavedStateHandle so that
                        // finish and sendScreening can read its instructions later.
                        stateHandle["config"] = gson.toJson(result.data)
                        // A null graph ends this emission. The invalid-config and build-failure
                        // paths have already emitted their own error.
                        val graph = buildQuestionnaire(navigator, result.data) ?: return@collect

                        try {
                            // Installing the graph can throw. Any Throwable from here on hides
                            // progress and shows a generic build error.
                            navigator.graph = graph

                            // The step is reset to position 0 before navigating so the position
                            // always starts from the first question.
                            setState { SurveyState(step = Step(position = 0)) }

                            Log.d("survey", idMap.entries.toString())
                            emitEffect(SurveyViewEffect.HideProgress)

                            toFirstPage(navigator)
                        } catch (ex: Throwable) {
                            ex.printStackTrace()
                            emitEffect(SurveyViewEffect.HideProgress)
                            emitEffect(
                                SurveyViewEffect.ShowErrorWithOk(
                                    ErrorBody("Unable to build screening. Please try again.")
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Without a callback this shows an OK-only error. With one it shows a retry dialog whose
     * cancel emits Exit. A null or empty message falls back to "Unable to find screening" in both
     * cases.
     */
    private fun onFailedToLocateScreening(message: String? = null, callback: (() -> Unit)? = null) {
        emitEffect(SurveyViewEffect.HideProgress)

        if (callback == null) {
            emitEffect(
                SurveyViewEffect.ShowErrorWithOk(
                    ErrorBody(
                        if (message.isNullOrEmpty()) {
                            "Unable to find screening"
                        } else {
                            message
                        }
                    )
                )
            )
        } else emitEffect(
            SurveyViewEffect.ShowErrorWithRetry(
                if (message.isNullOrEmpty()) {
                    "Unable to find screening"
                } else {
                    message
                },
                "Retry", onRetry = callback,
                onCancel = {
                    emitEffect(SurveyViewEffect.Exit)
                }
            )
        )
    }

    /**
     * Shows a fixed OK-only error and emits no other effect.
     */
    fun onRefreshFailed() {
        emitEffect(SurveyViewEffect.ShowErrorWithOk(ErrorBody("Unable to find screening")))
    }

    /**
     * A non-empty provided uid wins and is stored under "uid". Otherwise the linked employers in
     * EmployerStorage are searched with the provided uid and true. The match's organizationUid is
     * stored and returned, or null is returned when nothing matches.
     */
    private fun determinedOrgUid(
        context: Context,
        providedOrgUid: String,
        providedPersonUid: String
    ): String? {
        if (providedOrgUid.isNotEmpty()) {
            stateHandle["uid"] = providedOrgUid
            return providedOrgUid
        }

        return EmployerStorage
            .stored(context)
            .linked
            .findByOrganizationUid(providedOrgUid, true)
            ?.also {
                stateHandle["uid"] = it.organizationUid
            }?.organizationUid
    }

    /**
     * Returns null when the configuration or its questions are null, when any question has null or
     * empty answers (after emitting an error), or when building throws (after recording it to
     * Crashlytics). Otherwise each question becomes a destination, a ConfirmationFragment
     * destination with an action to the badge is added, and a graph-level action to the
     * confirmation is registered.
     */
    private fun buildQuestionnaire(
        navController: NavController,
        config: ScreenConfiguration?
    ): NavGraph? {
        val questions = config?.questions ?: return null
        // actionId becomes the graph's own id and destId its start destination. That is why the
        // first question is built with destId while later ones get ids from createNavDestination.
        val actionId = ViewCompat.generateViewId()
        val destId = ViewCompat.generateViewId()
        if (questions.any { it.answers.isNullOrEmpty() }) {
            // Invalid survey configuration
            emitEffect(
                SurveyViewEffect.ShowErrorWithOk(
                    ErrorBody(messageRes = R.string.screening_config_invalid)
                )
            )
            return null
        }

        return try {
            NavGraphBuilder(
                navController.navigatorProvider,
                actionId,
                destId
            ).apply {
                // result.first is the question and result.second its destination id. mutableMapOf
                // keeps insertion order, so idMap.values follow question order, and later position
                // lookups depend on this.
                questions.forEachIndexed { i, question ->
                    val result = when (i) {
                        0 -> createNavDestination(destId, question)
                        else -> createNavDestination(question = question)
                    }

                    // For example, three questions mapped to ids A, B and C give values [A, B, C],
                    // so a later lookup of B yields position 1.
                    idMap[result.first] = result.second
                }

                val confirmId = ViewCompat.generateViewId()

                destination(
                    FragmentNavigatorDestinationBuilder(
                        provider[FragmentNavigator::class], confirmId,
                        ConfirmationFragment::class
                    ).apply {
                        action(R.id.action_goto_badge) { destinationId = R.id.badge }
                    })

                val confirmArgsId = ViewCompat.generateViewId()

                // finish reads this id to navigate to the confirmation screen.
                stateHandle["confirmId"] = confirmArgsId

                action(confirmArgsId) {
                    destinationId = confirmId
                }
            }.build()
        } catch (error: Exception) {
            FirebaseCrashlytics.getInstance().recordException(error)
            effectsEmitter.emit(
                SurveyViewEffect.ShowErrorWithOk(
                    ErrorBody("Unable to build or resume questionnaire. Please try again.")
                )
            )
            null
        }
    }

    /**
     * Does nothing, and never calls the callback, when there is no current question. Otherwise it
     * saves the answer, then tells the callback whether the survey ends. It passes true for the
     * failure, onsite, instruction and pass actions, false for next_question, and null for any
     * other action.
     */
    fun answer(
        answer: AnswerConfiguration,
        callback: (answer: AnswerConfiguration, isLastQuestion: Boolean?) -> Unit
    ) {
        val question = getCurrentQuestion() ?: return
        saveAnswer(question, answer)

        return callback(
            answer,
            when (answer.action.toAnswerAction()) {
                AnswerAction.fail_symptomatic,
                AnswerAction.fail_exposure,
                AnswerAction.fail_travel,
                AnswerAction.onsite_screening_required,
                AnswerAction.instruction,
                AnswerAction.pass -> true
                AnswerAction.next_question -> false
                else -> null
            }
        )
    }

    /**
     * The current question is the lookup key. If it is null or not in idMap, nothing happens.
     * Otherwise it navigates there and records the question's index as the step position.
     */
    private fun toFirstPage(navController: NavController) {
        getCurrentQuestion().apply {
            val destinationId = idMap[this] ?: return
            val position = idMap.values.indexOf(destinationId)

            navController.navigate(destinationId)

            // lastState is captured before the coroutine launches, so the copy starts from the
            // state as it was at navigation time.
            val current = lastState

            viewModelScope.launch {
                setState {
                    copy(step = current.step.copy(position = position))
                }
            }
        }
    }

    /**
     * answer.questionId names the question to show next, not the question just answered. Unknown
     * ids return silently, and an unreachable destination shows an error instead of navigating.
     */
    fun next(navigator: NavController, answer: AnswerConfiguration) {
        Log.d("survey", "last answer was $answer")
        val matchedQuestion =
            idMap.keys.firstOrNull { it.id == answer.questionId } ?: return
        val destinationId = idMap[matchedQuestion] ?: return

        // The position is the index of the destination among idMap values; see the worked example
        // in buildQuestionnaire.
        val position = idMap.values.indexOf(destinationId)

        if (!navigator.canNavigateTo(id = destinationId)) {
            emitEffect(
                SurveyViewEffect.ShowErrorWithOk(
                    ErrorBody("Unable to determine next question. Please try again.")
                )
            )
            return
        }

        navigator.navigate(destinationId)

        val current = lastState

        viewModelScope.launch {
            setState {
                copy(
                    step = current.step.copy(
                        position = position
                    )
                )
            }
        }
    }

    /**
     * Builds the final step from the cached configuration, the stored organization, every recorded
     * question and answer, and the last answer's action and instruction, then navigates to the
     * confirmation screen.
     */
    fun finish(navigator: NavController, answer: AnswerConfiguration) {
        val config = stateHandle.get<String>("config")
        val screenConfiguration = try {
            // If Gson throws while parsing, a default ScreenConfiguration is used instead.
            gson.fromJson(config ?: "", ScreenConfiguration::class.java)
        } catch (error: Exception) {
            ScreenConfiguration()
        }
        val current = this.lastState
        val step = current.step
        // "uid" is written by determinedOrgUid; an empty string is used when it is absent.
        val orgUid = this.stateHandle.get<String>("uid") ?: ""

        val endResult = current.copy(
            step = step.copy(
                organizationUid = orgUid,
                results = getAllQuestionsAndAnswers(),
                action = answer.action,
                instructionId = answer.instructionId,
                instructionResult = screenConfiguration.instructions.firstOrNull {
                    it.instructionId == answer.instructionId
                }
            )
        )

        viewModelScope.launch {
            setState { endResult }
        }

        // Uses the action id stored under "confirmId" by buildQuestionnaire.
        navigator.navigate(stateHandle.get<Int>("confirmId") ?: 0)
    }

    /**
     * The callback runs only when a current question exists.
     */
    fun getQuestionData(callback: (data: QuestionConfiguration) -> Unit) {
        getCurrentQuestion()?.let(callback)
    }

    /**
     * Submits the step saved by finish. For an instruction action, the matching instruction from
     * the cached config supplies both the submitted action (its result) and the instruction stored
     * with the badge. Save progress is reported through SaveState: Loading, then either Error or
     * Success.
     */
    fun sendScreening() {
        val answers = getAnswers()
        val current = lastState
        val answerAction = current.step.action.toAnswerAction()
        var action = current.step.action
        var instructionResult = current.step.instructionResult

        when (answerAction) {
            AnswerAction.instruction -> {
                val instruction =
                    stateHandle.get<String>("config")?.let {
                        gson.fromJson<ScreenConfiguration>(it,
                            object : TypeToken<ScreenConfiguration>() {}.type)
                    }?.instructions?.firstOrNull {
                        it.instructionId == current.step.instructionId
                    }

                if (instruction != null) {
                    instructionResult = instruction
                    action = instruction.result
                }
            }
            else -> {}
        }

        // The employer is looked up before the coroutine starts, using the organization recorded
        // in the step.
        val employerAtThisPoint = getEmployer(current.step.organizationUid)

        viewModelScope.launch {
            withContext(Dispatchers.Main) { setState { copy(save = SaveState.Loading) } }
            // runCatching plus getOrThrow send both a thrown exception and a failed result to the
            // Error branch below.
            val insightResult = runCatching {
                sendAnswers(
                    employerAtThisPoint,
                    answers,
                    action
                ).getOrThrow()
            }

            insightResult.exceptionOrNull()?.let { error ->
                withContext(Dispatchers.Main) {
                    // A failure with no message is reported as an empty string.
                    setState { copy(save = SaveState.Error(error.message ?: "")) }
                }
            }

            insightResult.getOrNull()?.let {
                // The badge is saved before Success is set. Missing instruction fields become
                // empty strings.
                saveBadge(
                    it.organizationUid,
                    it.code,
                    it.screenedAt,
                    it.type,
                    Instruction(
                        instructionResult?.title.orEmpty(),
                        instructionResult?.subTitle.orEmpty(),
                        instructionResult?.content.orEmpty()
                    )
                )
                withContext(Dispatchers.Main) { setState { copy(save = SaveState.Success(it)) } }
            }
        }
    }

    /**
     * Hands back the current step right away, so it reflects whatever finish last stored.
     */
    fun loadConfirmation(callback: (data: Step) -> Unit) {
        callback(lastState.step)
    }

    /**
     * Clears stored answers and resets the position to 0, then navigates to whatever
     * getCurrentQuestion now returns.
     */
    fun restart(navigator: NavController) {
        removePreviousAnswers()
        setState { copy(step = Step(position = 0)) }
        toFirstPage(navigator)
    }

    companion object {
        /**
         * This is the only way to build the view model; every dependency is passed straight
         * through in constructor order.
         */
        internal fun create(
            state: SavedStateHandle,
            removePreviousAnswers: RemovePreviousAnswers,
            getScreenConfig: GetScreenConfiguration,
            getCurrentQuestion: GetCurrentQuestion,
            getQuestions: GetQuestions,
            saveAnswer: SaveAnswer,
            getAllQuestionsAndAnswers: GetAllQuestionsAndAnswers,
            getEmployer: GetEmployer,
            getAnswers: GetAnswers,
            sendAnswers: SendAnswers,
            saveBadge: SaveBadge
        ): SurveyViewModel {
            return SurveyViewModel(
                state,
                removePreviousAnswers,
                getScreenConfig,
                getCurrentQuestion,
                getQuestions,
                saveAnswer,
                getAllQuestionsAndAnswers,
                getEmployer,
                getAnswers,
                sendAnswers,
                saveBadge
            )
        }
    }
}
