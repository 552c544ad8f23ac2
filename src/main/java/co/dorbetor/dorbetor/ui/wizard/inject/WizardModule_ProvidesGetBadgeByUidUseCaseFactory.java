/*
 * Supplies GetBadgeByUid use cases for injection. get() takes a SurveyResultRepository from the
 * injected provider and passes it to WizardModule.INSTANCE.providesGetBadgeByUidUseCase. The
 * static create and providesGetBadgeByUidUseCase methods can also be called without an instance.
 */
package co.dorbetor.dorbetor.ui.wizard.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import data.repository.survey.result.SurveyResultRepository;
import data.usecases.survey.result.GetBadgeByUid;

import javax.inject.Provider;

public final class WizardModule_ProvidesGetBadgeByUidUseCaseFactory implements Factory<GetBadgeByUid> {
  private final Provider<SurveyResultRepository> repositoryProvider;

  public WizardModule_ProvidesGetBadgeByUidUseCaseFactory(
      Provider<SurveyResultRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBadgeByUid get() {
    // Nothing is cached here, so each call asks the provider again and builds a new result through
    // the module method.
    return providesGetBadgeByUidUseCase(repositoryProvider.get());
  }

  public static WizardModule_ProvidesGetBadgeByUidUseCaseFactory create(
      Provider<SurveyResultRepository> repositoryProvider) {
    return new WizardModule_ProvidesGetBadgeByUidUseCaseFactory(repositoryProvider);
  }

  public static GetBadgeByUid providesGetBadgeByUidUseCase(SurveyResultRepository repository) {
    // checkNotNullFromProvides throws if the module method returns null, so a null use case fails
    // at injection and not later in a caller.
    return Preconditions.checkNotNullFromProvides(WizardModule.INSTANCE.providesGetBadgeByUidUseCase(repository));
  }
}
