/*
 * Produces LinkWithEmployer use cases for Dagger from a stored LinkingRepository provider. Each
 * get() pulls one repository and routes it through newInstance, the same constructor path that
 * code already holding a repository can call directly.
 */
package co.dorbetor.domain.usecases.linking;

import co.dorbetor.data.repositories.linking.LinkingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkWithEmployer_Factory implements Factory<LinkWithEmployer> {
  private final Provider<LinkingRepository> repositoryProvider;

  public LinkWithEmployer_Factory(Provider<LinkingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LinkWithEmployer get() {
    return newInstance(repositoryProvider.get());
  }

  public static LinkWithEmployer_Factory create(Provider<LinkingRepository> repositoryProvider) {
    return new LinkWithEmployer_Factory(repositoryProvider);
  }

  public static LinkWithEmployer newInstance(LinkingRepository repository) {
    return new LinkWithEmployer(repository);
  }
}
