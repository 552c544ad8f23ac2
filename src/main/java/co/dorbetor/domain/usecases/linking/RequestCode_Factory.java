/*
 * Creates RequestCode instances by pairing a stored Provider of LinkingRepository with the
 * RequestCode constructor: create or the constructor keeps the provider, and every get() asks it
 * again and builds a new RequestCode through newInstance.
 */
package co.dorbetor.domain.usecases.linking;

import co.dorbetor.data.repositories.linking.LinkingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestCode_Factory implements Factory<RequestCode> {
  private final Provider<LinkingRepository> repositoryProvider;

  public RequestCode_Factory(Provider<LinkingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RequestCode get() {
    return newInstance(repositoryProvider.get());
  }

  public static RequestCode_Factory create(Provider<LinkingRepository> repositoryProvider) {
    return new RequestCode_Factory(repositoryProvider);
  }

  public static RequestCode newInstance(LinkingRepository repository) {
    return new RequestCode(repository);
  }
}
