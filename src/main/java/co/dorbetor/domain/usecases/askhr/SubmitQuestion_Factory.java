/*
 * Builds SubmitQuestion use cases from an AskHrRepository provider and a dispatchers provider. get
 * resolves both at call time and passes them, repository first, to newInstance, which calls the
 * constructor, so each call returns a separate SubmitQuestion.
 */
package co.dorbetor.domain.usecases.askhr;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.repositories.askhr.AskHrRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitQuestion_Factory implements Factory<SubmitQuestion> {
  private final Provider<AskHrRepository> repositoryProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  /**
   * Keeping providers instead of values means the repository is not requested until an instance is
   * actually asked for.
   */
  public SubmitQuestion_Factory(Provider<AskHrRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SubmitQuestion get() {
    return newInstance(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static SubmitQuestion_Factory create(Provider<AskHrRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new SubmitQuestion_Factory(repositoryProvider, dispatchersProvider);
  }

  /**
   * Lets callers that already have resolved dependencies skip the providers.
   */
  public static SubmitQuestion newInstance(AskHrRepository repository,
      AppCoroutineDispatchers dispatchers) {
    return new SubmitQuestion(repository, dispatchers);
  }
}
