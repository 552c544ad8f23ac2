/*
 * Builds LoadQuestionDetails use cases from an AskHrRepository provider and a dispatchers
 * provider. Both are resolved inside get and passed to newInstance, which constructs a new object
 * on each call.
 */
package co.dorbetor.domain.usecases.askhr;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.repositories.askhr.AskHrRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadQuestionDetails_Factory implements Factory<LoadQuestionDetails> {
  private final Provider<AskHrRepository> repositoryProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  /**
   * Only the providers are kept here, so the repository is not requested until an instance is
   * needed.
   */
  public LoadQuestionDetails_Factory(Provider<AskHrRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadQuestionDetails get() {
    return newInstance(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static LoadQuestionDetails_Factory create(Provider<AskHrRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new LoadQuestionDetails_Factory(repositoryProvider, dispatchersProvider);
  }

  public static LoadQuestionDetails newInstance(AskHrRepository repository,
      AppCoroutineDispatchers dispatchers) {
    // A plain constructor call; the values arrive already resolved.
    return new LoadQuestionDetails(repository, dispatchers);
  }
}
