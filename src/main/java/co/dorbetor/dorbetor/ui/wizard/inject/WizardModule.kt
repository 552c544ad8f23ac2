/*
 * Supplies the wizard's Dagger bindings: a DataProcessor is wrapped in a
 * SharedPrefsSurveyResultsRepository, exposed as SurveyResultRepository, and that repository is
 * passed into both use-case providers.
 */
package co.dorbetor.dorbetor.ui.wizard.inject

import co.dorbetor.data.persistence.DataProcessor
import dagger.Module
import dagger.Provides
import data.repository.survey.result.SharedPrefsSurveyResultsRepository
import data.repository.survey.result.SurveyResultRepository
import data.usecases.survey.result.ConvertJsonToResults
import data.usecases.survey.result.GetBadgeByUid

@Module
object WizardModule {

    /**
     * No scope annotation is present, so each injection builds a new repository.
     */
    @Provides
    fun providesRepo(processor: DataProcessor): SurveyResultRepository =
        SharedPrefsSurveyResultsRepository(processor)

    @Provides
    fun providesJsonConverterUseCase(
        repository: SurveyResultRepository
    ): ConvertJsonToResults = ConvertJsonToResults(repository)

    @Provides
    fun providesGetBadgeByUidUseCase(
        repository: SurveyResultRepository
    ): GetBadgeByUid = GetBadgeByUid(repository)
}
