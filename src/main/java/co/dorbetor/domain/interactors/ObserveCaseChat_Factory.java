/*
 * Dagger factory for ObserveCaseChat with one MessagingRepository dependency: get() resolves the
 * repository through its provider on every call and passes it to newInstance, which constructs the
 * object.
 */
package co.dorbetor.domain.interactors;

import co.dorbetor.data.repositories.messaging.MessagingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveCaseChat_Factory implements Factory<ObserveCaseChat> {
  private final Provider<MessagingRepository> repositoryProvider;

  public ObserveCaseChat_Factory(Provider<MessagingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Nothing is cached here, so two get() calls give two distinct ObserveCaseChat objects.
   */
  @Override
  public ObserveCaseChat get() {
    return newInstance(repositoryProvider.get());
  }

  public static ObserveCaseChat_Factory create(
      Provider<MessagingRepository> repositoryProvider) {
    return new ObserveCaseChat_Factory(repositoryProvider);
  }

  public static ObserveCaseChat newInstance(MessagingRepository repository) {
    return new ObserveCaseChat(repository);
  }
}
