/*
 * Produces VerifyCode objects on demand: the factory holds a LinkingRepository provider, and each
 * get() asks it for a repository and calls newInstance, which wraps that repository in a newly
 * built VerifyCode.
 */
package co.dorbetor.domain.usecases.linking;

import co.dorbetor.data.repositories.linking.LinkingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyCode_Factory implements Factory<VerifyCode> {
  private final Provider<LinkingRepository> repositoryProvider;

  public VerifyCode_Factory(Provider<LinkingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifyCode get() {
    // Every call yields a separate VerifyCode because newInstance always invokes the constructor.
    return newInstance(repositoryProvider.get());
  }

  public static VerifyCode_Factory create(Provider<LinkingRepository> repositoryProvider) {
    return new VerifyCode_Factory(repositoryProvider);
  }

  public static VerifyCode newInstance(LinkingRepository repository) {
    return new VerifyCode(repository);
  }
}
