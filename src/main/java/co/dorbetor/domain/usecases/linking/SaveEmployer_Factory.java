/*
 * Lets Dagger obtain SaveEmployer objects. The factory keeps only a LinkingRepository provider,
 * and get() asks that provider at call time and passes the result to newInstance, so each request
 * returns a separately built SaveEmployer.
 */
package co.dorbetor.domain.usecases.linking;

import co.dorbetor.data.repositories.linking.LinkingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveEmployer_Factory implements Factory<SaveEmployer> {
  private final Provider<LinkingRepository> repositoryProvider;

  public SaveEmployer_Factory(Provider<LinkingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveEmployer get() {
    return newInstance(repositoryProvider.get());
  }

  public static SaveEmployer_Factory create(Provider<LinkingRepository> repositoryProvider) {
    return new SaveEmployer_Factory(repositoryProvider);
  }

  public static SaveEmployer newInstance(LinkingRepository repository) {
    return new SaveEmployer(repository);
  }
}
