/*
 * Builds HasAnyCases around a ProfileRepository: get resolves the repository from the stored
 * provider, and newInstance calls the constructor with it.
 */
package co.dorbetor.profile.usecases;

import co.dorbetor.data.repositories.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HasAnyCases_Factory implements Factory<HasAnyCases> {
  private final Provider<ProfileRepository> repositoryProvider;

  public HasAnyCases_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HasAnyCases get() {
    // The repository is resolved on each call, so two get calls may yield objects that share one
    // repository or hold different ones, depending on the binding.
    return newInstance(repositoryProvider.get());
  }

  public static HasAnyCases_Factory create(Provider<ProfileRepository> repositoryProvider) {
    return new HasAnyCases_Factory(repositoryProvider);
  }

  public static HasAnyCases newInstance(ProfileRepository repository) {
    return new HasAnyCases(repository);
  }
}
