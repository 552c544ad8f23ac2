/*
 * Supplies SubmitQuestion for Dagger. get fetches an AskHrRepository and AppCoroutineDispatchers
 * from the stored providers and hands them to AskHrModule.INSTANCE.providesSubmitQuestion. The
 * static providesSubmitQuestion accepts ready values directly.
 */
package co.dorbetor.ask.inject;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.repositories.askhr.AskHrRepository;
import co.dorbetor.domain.usecases.askhr.SubmitQuestion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AskHrModule_ProvidesSubmitQuestionFactory implements Factory<SubmitQuestion> {
  private final Provider<AskHrRepository> repositoryProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public AskHrModule_ProvidesSubmitQuestionFactory(Provider<AskHrRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SubmitQuestion get() {
    // The repository is resolved before the dispatchers. No result is cached, so each call runs
    // the module method again.
    return providesSubmitQuestion(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static AskHrModule_ProvidesSubmitQuestionFactory create(
      Provider<AskHrRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    // Returns a new factory on each call, and the providers are not resolved until get.
    return new AskHrModule_ProvidesSubmitQuestionFactory(repositoryProvider, dispatchersProvider);
  }

  public static SubmitQuestion providesSubmitQuestion(AskHrRepository repository,
      AppCoroutineDispatchers dispatchers) {
    // A null from the module method throws a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(AskHrModule.INSTANCE.providesSubmitQuestion(repository, dispatchers));
  }
}
