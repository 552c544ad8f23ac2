/*
 * Turns a DataProcessor into the SurveyResultRepository that the wizard use-case factories take as
 * input. get() fetches the processor from its provider and passes it through
 * WizardModule.INSTANCE.providesRepo.
 */
package co.dorbetor.dorbetor.ui.wizard.inject;

import co.dorbetor.data.persistence.DataProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import data.repository.survey.result.SurveyResultRepository;

import javax.inject.Provider;

public final class WizardModule_ProvidesRepoFactory implements Factory<SurveyResultRepository> {
  private final Provider<DataProcessor> processorProvider;

  public WizardModule_ProvidesRepoFactory(Provider<DataProcessor> processorProvider) {
    this.processorProvider = processorProvider;
  }

  @Override
  public SurveyResultRepository get() {
    // Nothing is stored, so repeated calls can produce separate repositories unless the providers
    // themselves reuse objects.
    return providesRepo(processorProvider.get());
  }

  public static WizardModule_ProvidesRepoFactory create(Provider<DataProcessor> processorProvider) {
    return new WizardModule_ProvidesRepoFactory(processorProvider);
  }

  public static SurveyResultRepository providesRepo(DataProcessor processor) {
    // Rejects a null repository from the module method at this point.
    return Preconditions.checkNotNullFromProvides(WizardModule.INSTANCE.providesRepo(processor));
  }
}
