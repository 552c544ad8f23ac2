/*
 * Produces IsAfterLink objects from a ProfileRepository fetched through the one stored provider
 * each time get runs, with newInstance calling the constructor.
 */
package co.dorbetor.profile.usecases;

import co.dorbetor.data.repositories.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsAfterLink_Factory implements Factory<IsAfterLink> {
  private final Provider<ProfileRepository> repositoryProvider;

  public IsAfterLink_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IsAfterLink get() {
    return newInstance(repositoryProvider.get());
  }

  public static IsAfterLink_Factory create(Provider<ProfileRepository> repositoryProvider) {
    // create only wraps the provider; nothing is resolved until get runs.
    return new IsAfterLink_Factory(repositoryProvider);
  }

  public static IsAfterLink newInstance(ProfileRepository repository) {
    return new IsAfterLink(repository);
  }
}
