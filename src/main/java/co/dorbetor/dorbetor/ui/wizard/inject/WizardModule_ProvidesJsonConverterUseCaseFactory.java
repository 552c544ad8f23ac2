/*
 * Supplies ConvertJsonToResults use cases for injection. get() takes a SurveyResultRepository from
 * the injected provider and passes it to WizardModule.INSTANCE.providesJsonConverterUseCase. Both
 * the use case here and GetBadgeByUid are built on the same repository type.
 */
package co.dorbetor.dorbetor.ui.wizard.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import data.repository.survey.result.SurveyResultRepository;
import data.usecases.survey.result.ConvertJsonToResults;

import javax.inject.Provider;

public final class WizardModule_ProvidesJsonConverterUseCaseFactory implements Factory<ConvertJsonToResults> {
  private final Provider<SurveyResultRepository> repositoryProvider;

  public WizardModule_ProvidesJsonConverterUseCaseFactory(
      Provider<SurveyResultRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConvertJsonToResults get() {
    // Each call asks the provider for a repository and runs the module method again, because this
    // factory keeps no instance.
    return providesJsonConverterUseCase(repositoryProvider.get());
  }

  public static WizardModule_ProvidesJsonConverterUseCaseFactory create(
      Provider<SurveyResultRepository> repositoryProvider) {
    return new WizardModule_ProvidesJsonConverterUseCaseFactory(repositoryProvider);
  }

  public static ConvertJsonToResults providesJsonConverterUseCase(SurveyResultRepository repository) {
    // A null return from the module method throws here, so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(WizardModule.INSTANCE.providesJsonConverterUseCase(repository));
  }
}
