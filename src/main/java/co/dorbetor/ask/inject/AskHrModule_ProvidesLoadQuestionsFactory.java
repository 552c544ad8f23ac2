/*
 * Supplies LoadQuestions for Dagger. get fetches an AskHrRepository and AppCoroutineDispatchers
 * from the stored providers and passes them to AskHrModule.INSTANCE.providesLoadQuestions. The
 * static providesLoadQuestions takes ready values directly.
 */
package co.dorbetor.ask.inject;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.repositories.askhr.AskHrRepository;
import co.dorbetor.domain.usecases.askhr.LoadQuestions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AskHrModule_ProvidesLoadQuestionsFactory implements Factory<LoadQuestions> {
  private final Provider<AskHrRepository> repositoryProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public AskHrModule_ProvidesLoadQuestionsFactory(Provider<AskHrRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadQuestions get() {
    // Nothing is cached, so each call resolves both providers and runs the module method again.
    return providesLoadQuestions(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static AskHrModule_ProvidesLoadQuestionsFactory create(
      Provider<AskHrRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    // Returns a new factory on each call, and the providers are not resolved until get.
    return new AskHrModule_ProvidesLoadQuestionsFactory(repositoryProvider, dispatchersProvider);
  }

  public static LoadQuestions providesLoadQuestions(AskHrRepository repository,
      AppCoroutineDispatchers dispatchers) {
    // A null from the module method throws a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(AskHrModule.INSTANCE.providesLoadQuestions(repository, dispatchers));
  }
}
