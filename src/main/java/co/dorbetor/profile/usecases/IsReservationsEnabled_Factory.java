/*
 * Builds IsReservationsEnabled from a ProfileRepository: create keeps the provider, get resolves
 * it once per call, and newInstance runs the constructor with the result.
 */
package co.dorbetor.profile.usecases;

import co.dorbetor.data.repositories.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsReservationsEnabled_Factory implements Factory<IsReservationsEnabled> {
  private final Provider<ProfileRepository> repositoryProvider;

  public IsReservationsEnabled_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IsReservationsEnabled get() {
    // Because the provider is asked on every call, this factory holds no repository of its own
    // between calls.
    return newInstance(repositoryProvider.get());
  }

  public static IsReservationsEnabled_Factory create(
      Provider<ProfileRepository> repositoryProvider) {
    return new IsReservationsEnabled_Factory(repositoryProvider);
  }

  public static IsReservationsEnabled newInstance(ProfileRepository repository) {
    return new IsReservationsEnabled(repository);
  }
}
