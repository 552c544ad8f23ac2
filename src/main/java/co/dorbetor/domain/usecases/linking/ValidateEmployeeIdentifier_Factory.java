/*
 * Supplies ValidateEmployeeIdentifier objects to Dagger. Its only state is the final
 * LinkingRepository provider set by the constructor or create; get() asks it for a repository on
 * every call and passes that to newInstance, which runs the ValidateEmployeeIdentifier constructor
 * and returns a new object.
 */
package co.dorbetor.domain.usecases.linking;

import co.dorbetor.data.repositories.linking.LinkingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateEmployeeIdentifier_Factory implements Factory<ValidateEmployeeIdentifier> {
  private final Provider<LinkingRepository> repositoryProvider;

  public ValidateEmployeeIdentifier_Factory(Provider<LinkingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ValidateEmployeeIdentifier get() {
    return newInstance(repositoryProvider.get());
  }

  public static ValidateEmployeeIdentifier_Factory create(
      Provider<LinkingRepository> repositoryProvider) {
    return new ValidateEmployeeIdentifier_Factory(repositoryProvider);
  }

  public static ValidateEmployeeIdentifier newInstance(LinkingRepository repository) {
    return new ValidateEmployeeIdentifier(repository);
  }
}
