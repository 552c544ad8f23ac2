/*
 * Creates GetStatusCards for Dagger by resolving a ProfileRepository from its provider on every
 * get call and passing it to the constructor through newInstance.
 */
package co.dorbetor.profile.usecases;

import co.dorbetor.data.repositories.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStatusCards_Factory implements Factory<GetStatusCards> {
  private final Provider<ProfileRepository> repositoryProvider;

  public GetStatusCards_Factory(Provider<ProfileRepository> repositoryProvider) {
    // The provider is stored as given; no repository is fetched when the factory is constructed.
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetStatusCards get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetStatusCards_Factory create(Provider<ProfileRepository> repositoryProvider) {
    return new GetStatusCards_Factory(repositoryProvider);
  }

  public static GetStatusCards newInstance(ProfileRepository repository) {
    return new GetStatusCards(repository);
  }
}
