/*
 * Backs Dagger injection of ValidateEmail: a Provider of LinkingRepository is stored once, and
 * each get() call asks it for a repository and builds a new ValidateEmail through newInstance,
 * which callers holding a repository can also use directly.
 */
package co.dorbetor.domain.usecases.linking;

import co.dorbetor.data.repositories.linking.LinkingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateEmail_Factory implements Factory<ValidateEmail> {
  private final Provider<LinkingRepository> repositoryProvider;

  public ValidateEmail_Factory(Provider<LinkingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ValidateEmail get() {
    return newInstance(repositoryProvider.get());
  }

  public static ValidateEmail_Factory create(Provider<LinkingRepository> repositoryProvider) {
    return new ValidateEmail_Factory(repositoryProvider);
  }

  public static ValidateEmail newInstance(LinkingRepository repository) {
    return new ValidateEmail(repository);
  }
}
