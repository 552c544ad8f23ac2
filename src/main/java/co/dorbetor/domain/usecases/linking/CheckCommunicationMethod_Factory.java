/*
 * Supplies CheckCommunicationMethod objects through Dagger's Factory interface: the constructor or
 * create stores a LinkingRepository provider, and each get() fetches a repository from it and
 * hands it to newInstance, which builds a fresh CheckCommunicationMethod.
 */
package co.dorbetor.domain.usecases.linking;

import co.dorbetor.data.repositories.linking.LinkingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckCommunicationMethod_Factory implements Factory<CheckCommunicationMethod> {
  private final Provider<LinkingRepository> repositoryProvider;

  public CheckCommunicationMethod_Factory(Provider<LinkingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckCommunicationMethod get() {
    // The provider is asked again on every call and nothing is cached here, so no
    // CheckCommunicationMethod is shared between get() calls.
    return newInstance(repositoryProvider.get());
  }

  public static CheckCommunicationMethod_Factory create(
      Provider<LinkingRepository> repositoryProvider) {
    return new CheckCommunicationMethod_Factory(repositoryProvider);
  }

  public static CheckCommunicationMethod newInstance(LinkingRepository repository) {
    return new CheckCommunicationMethod(repository);
  }
}
