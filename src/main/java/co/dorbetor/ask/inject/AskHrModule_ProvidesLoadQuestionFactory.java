/*
 * Supplies LoadQuestionDetails for Dagger. get fetches an AskHrRepository and
 * AppCoroutineDispatchers from the stored providers and hands them to
 * AskHrModule.INSTANCE.providesLoadQuestion. The static providesLoadQuestion accepts ready values
 * directly.
 */
package co.dorbetor.ask.inject;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.repositories.askhr.AskHrRepository;
import co.dorbetor.domain.usecases.askhr.LoadQuestionDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AskHrModule_ProvidesLoadQuestionFactory implements Factory<LoadQuestionDetails> {
  private final Provider<AskHrRepository> repositoryProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public AskHrModule_ProvidesLoadQuestionFactory(Provider<AskHrRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadQuestionDetails get() {
    // No result is cached, so each call runs the module method again with freshly resolved
    // arguments.
    return providesLoadQuestion(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static AskHrModule_ProvidesLoadQuestionFactory create(
      Provider<AskHrRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    // Returns a new factory on each call, and the providers are not resolved until get.
    return new AskHrModule_ProvidesLoadQuestionFactory(repositoryProvider, dispatchersProvider);
  }

  public static LoadQuestionDetails providesLoadQuestion(AskHrRepository repository,
      AppCoroutineDispatchers dispatchers) {
    // A null from the module method throws a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(AskHrModule.INSTANCE.providesLoadQuestion(repository, dispatchers));
  }
}
