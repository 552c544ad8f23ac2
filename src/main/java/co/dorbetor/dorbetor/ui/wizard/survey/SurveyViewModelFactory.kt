/*
 * Builds the survey view model by wrapping one shared SurveyRepository in each survey use case.
 * These are passed, together with a new SavedStateHandle, to SurveyViewModel.create.
 */
package co.dorbetor.dorbetor.ui.wizard.survey

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import data.repository.survey.SurveyRepository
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

class SurveyViewModelFactory(
    private val repository: SurveyRepository
) : ViewModelProvider.Factory {
    /**
     * modelClass is never consulted, so every request yields a SurveyViewModel. The unchecked cast
     * to T only surfaces as a ClassCastException at the caller if a different class was asked for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return SurveyViewModel.create(
            SavedStateHandle(),
            RemovePreviousAnswers(repository),
            GetScreenConfiguration(repository),
            GetCurrentQuestion(repository),
            GetQuestions(repository),
            SaveAnswer(repository),
            GetAllQuestionsAndAnswers(repository),
            GetEmployer(repository),
            GetAnswers(repository),
            SendAnswers(repository),
            SaveBadge(repository),
        ) as T
    }
}
