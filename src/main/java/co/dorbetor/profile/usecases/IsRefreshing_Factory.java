/*
 * Creates IsRefreshing for Dagger by passing the ProfileRepository that the stored provider
 * returns on each get call to the constructor through newInstance.
 */
package co.dorbetor.profile.usecases;

import co.dorbetor.data.repositories.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsRefreshing_Factory implements Factory<IsRefreshing> {
  private final Provider<ProfileRepository> repositoryProvider;

  public IsRefreshing_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IsRefreshing get() {
    return newInstance(repositoryProvider.get());
  }

  public static IsRefreshing_Factory create(Provider<ProfileRepository> repositoryProvider) {
    return new IsRefreshing_Factory(repositoryProvider);
  }

  public static IsRefreshing newInstance(ProfileRepository repository) {
    // Callers may also use this directly to build an IsRefreshing from a repository they have
    // already resolved.
    return new IsRefreshing(repository);
  }
}
