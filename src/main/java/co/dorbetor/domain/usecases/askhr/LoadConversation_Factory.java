/*
 * Provides LoadConversation instances built from an AskHrRepository provider and a dispatchers
 * provider. get pulls one value from each and hands them to newInstance, so every request yields a
 * new LoadConversation wired to whatever repository the provider returns.
 */
package co.dorbetor.domain.usecases.askhr;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.repositories.askhr.AskHrRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadConversation_Factory implements Factory<LoadConversation> {
  private final Provider<AskHrRepository> repositoryProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public LoadConversation_Factory(Provider<AskHrRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadConversation get() {
    // The repository is resolved before the dispatchers, matching the constructor's parameter
    // order.
    return newInstance(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static LoadConversation_Factory create(Provider<AskHrRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new LoadConversation_Factory(repositoryProvider, dispatchersProvider);
  }

  /**
   * Builds the use case from values that are already resolved, without going through providers.
   */
  public static LoadConversation newInstance(AskHrRepository repository,
      AppCoroutineDispatchers dispatchers) {
    return new LoadConversation(repository, dispatchers);
  }
}
