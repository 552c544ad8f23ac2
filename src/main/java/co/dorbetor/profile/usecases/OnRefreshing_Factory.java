/*
 * Creates OnRefreshing objects, each wrapping the ProfileRepository that the single stored
 * provider returns when get is called.
 */
package co.dorbetor.profile.usecases;

import co.dorbetor.data.repositories.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnRefreshing_Factory implements Factory<OnRefreshing> {
  private final Provider<ProfileRepository> repositoryProvider;

  public OnRefreshing_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OnRefreshing get() {
    return newInstance(repositoryProvider.get());
  }

  public static OnRefreshing_Factory create(Provider<ProfileRepository> repositoryProvider) {
    return new OnRefreshing_Factory(repositoryProvider);
  }

  public static OnRefreshing newInstance(ProfileRepository repository) {
    // This is the direct construction path, shared by get and by callers that already hold a
    // repository.
    return new OnRefreshing(repository);
  }
}
