/*
 * Supplies LoadQuestions use cases wired to an AskHrRepository and dispatchers, both taken from
 * providers when get is called. newInstance does the actual construction, so each call returns a
 * new LoadQuestions.
 */
package co.dorbetor.domain.usecases.askhr;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.repositories.askhr.AskHrRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadQuestions_Factory implements Factory<LoadQuestions> {
  private final Provider<AskHrRepository> repositoryProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public LoadQuestions_Factory(Provider<AskHrRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadQuestions get() {
    // Provider results pass through unchecked, so a null from either one reaches the constructor.
    return newInstance(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static LoadQuestions_Factory create(Provider<AskHrRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new LoadQuestions_Factory(repositoryProvider, dispatchersProvider);
  }

  /**
   * Lets callers build the use case directly from values they already hold.
   */
  public static LoadQuestions newInstance(AskHrRepository repository,
      AppCoroutineDispatchers dispatchers) {
    return new LoadQuestions(repository, dispatchers);
  }
}
