/*
 * Builds GetEmployer from a ProfileRepository: create stores the provider, get resolves the
 * repository, and newInstance calls the constructor.
 */
package co.dorbetor.profile.usecases;

import co.dorbetor.data.repositories.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEmployer_Factory implements Factory<GetEmployer> {
  private final Provider<ProfileRepository> repositoryProvider;

  public GetEmployer_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetEmployer get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetEmployer_Factory create(Provider<ProfileRepository> repositoryProvider) {
    return new GetEmployer_Factory(repositoryProvider);
  }

  /**
   * Static, so a GetEmployer can be built with a repository supplied by hand, bypassing the
   * provider.
   */
  public static GetEmployer newInstance(ProfileRepository repository) {
    return new GetEmployer(repository);
  }
}
