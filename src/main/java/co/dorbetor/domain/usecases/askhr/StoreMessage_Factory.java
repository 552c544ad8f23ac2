/*
 * Produces StoreMessage use cases from a single AskHrRepository provider, with no dispatchers
 * unlike LoadQuestions or SubmitQuestion. Each get resolves the provider and constructs a new
 * StoreMessage.
 */
package co.dorbetor.domain.usecases.askhr;

import co.dorbetor.data.repositories.askhr.AskHrRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreMessage_Factory implements Factory<StoreMessage> {
  private final Provider<AskHrRepository> repositoryProvider;

  public StoreMessage_Factory(Provider<AskHrRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreMessage get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Wraps the one provider into a factory without resolving it.
   */
  public static StoreMessage_Factory create(Provider<AskHrRepository> repositoryProvider) {
    return new StoreMessage_Factory(repositoryProvider);
  }

  public static StoreMessage newInstance(AskHrRepository repository) {
    return new StoreMessage(repository);
  }
}
