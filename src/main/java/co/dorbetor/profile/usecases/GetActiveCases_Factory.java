/*
 * Creates GetActiveCases for Dagger. Its one stored provider supplies a ProfileRepository, which
 * get fetches on each call and passes to newInstance to run the constructor.
 */
package co.dorbetor.profile.usecases;

import co.dorbetor.data.repositories.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActiveCases_Factory implements Factory<GetActiveCases> {
  private final Provider<ProfileRepository> repositoryProvider;

  public GetActiveCases_Factory(Provider<ProfileRepository> repositoryProvider) {
    // Only the provider is kept; the repository itself is not resolved until get runs.
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetActiveCases get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetActiveCases_Factory create(Provider<ProfileRepository> repositoryProvider) {
    return new GetActiveCases_Factory(repositoryProvider);
  }

  public static GetActiveCases newInstance(ProfileRepository repository) {
    return new GetActiveCases(repository);
  }
}
