/*
 * Builds ValidatePhoneNumber use cases for Dagger by putting off the LinkingRepository lookup
 * until get(): the stored provider is asked on each call, and its result goes to newInstance,
 * which builds a new ValidatePhoneNumber every time.
 */
package co.dorbetor.domain.usecases.linking;

import co.dorbetor.data.repositories.linking.LinkingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidatePhoneNumber_Factory implements Factory<ValidatePhoneNumber> {
  private final Provider<LinkingRepository> repositoryProvider;

  public ValidatePhoneNumber_Factory(Provider<LinkingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ValidatePhoneNumber get() {
    return newInstance(repositoryProvider.get());
  }

  public static ValidatePhoneNumber_Factory create(Provider<LinkingRepository> repositoryProvider) {
    return new ValidatePhoneNumber_Factory(repositoryProvider);
  }

  public static ValidatePhoneNumber newInstance(LinkingRepository repository) {
    return new ValidatePhoneNumber(repository);
  }
}
