/*
 * Base for survey question screens that binds the current question from an activity-scoped
 * SurveyViewModel into the view. Subclasses supply the prompt and hint views and render answers.
 * Once the view exists, the fetched question fills the prompt and hint, then
 * handleExtraConfiguration runs, then loadAnswers. Subclasses route the view model's answer
 * results through handleAnswerResult to move on.
 */
package co.dorbetor.dorbetor.ui.wizard.survey.choices

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import co.dorbetor.dorbetor.R
import co.dorbetor.dorbetor.architecture.BaseFragment
import co.dorbetor.dorbetor.core.di.components.ComponentLazy
import co.dorbetor.dorbetor.core.di.components.EventBusComponent
import co.dorbetor.dorbetor.ui.wizard.survey.SurveyViewModel
import co.dorbetor.dorbetor.ui.wizard.survey.SurveyViewModelFactory
import co.dorbetor.data.entities.screening.AnswerConfiguration
import co.dorbetor.data.entities.screening.QuestionConfiguration
import co.dorbetor.data.persistence.DataProcessor

import data.repository.survey.SharedPrefsSurveyRepository
import data.repository.survey.SurveyRepository

import di.components.AppNetworkComponent

abstract class BaseQuestionFragment : BaseFragment() {

    abstract val question: TextView
    abstract val hint: TextView
    open val fallbackButtonLabelRes = R.string.btnContinue

    open fun handleExtraConfiguration(data: QuestionConfiguration) {}
    abstract fun loadAnswers(answers: List<AnswerConfiguration>)

    private val network by ComponentLazy(AppNetworkComponent::class)
    private val events by ComponentLazy(EventBusComponent::class)
    /**
     * Built lazily because requireContext only works once the fragment is attached. It is first
     * read when the view model factory is produced.
     */
    private val repository: SurveyRepository by lazy {
        SharedPrefsSurveyRepository(DataProcessor(requireContext()), network.api, events.bus)
    }
    /**
     * Scoped to the activity, so every question fragment there shares one SurveyViewModel and its
     * state. The factory creates it only when none exists yet.
     */
    internal val viewModel: SurveyViewModel by activityViewModels {
        SurveyViewModelFactory(repository)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getQuestionData { data ->
            question.text = data.prompt
            hint.text = data.hint
            handleExtraConfiguration(data)
            loadAnswers(data.answers)
        }
    }

    /**
     * Loader requests are ignored on question screens.
     */
    override fun closeLoaderIndicator() {}

    override fun showLoaderIndicator(message: String) {}

    protected fun handleAnswerResult(answer: AnswerConfiguration, result: Boolean?) {
        // null shows a generic error toast and leaves the user on the question. true passes the
        // answer to finish and false passes it to next, each with the fragment's nav controller.
        when (result) {
            null -> Toast.makeText(requireContext(), R.string.somethingWentWrong, Toast.LENGTH_LONG)
                .show()

            true -> viewModel.finish(
                findNavController(),
                answer,
            )
            false -> viewModel.next(
                findNavController(),
                answer,
            )
        }
    }
}
