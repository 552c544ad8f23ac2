/*
 * Supplies IsTestResultsEnabled objects to Dagger, each constructed with the ProfileRepository
 * obtained from the stored provider when get is called.
 */
package co.dorbetor.profile.usecases;

import co.dorbetor.data.repositories.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsTestResultsEnabled_Factory implements Factory<IsTestResultsEnabled> {
  private final Provider<ProfileRepository> repositoryProvider;

  public IsTestResultsEnabled_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IsTestResultsEnabled get() {
    return newInstance(repositoryProvider.get());
  }

  public static IsTestResultsEnabled_Factory create(
      Provider<ProfileRepository> repositoryProvider) {
    return new IsTestResultsEnabled_Factory(repositoryProvider);
  }

  public static IsTestResultsEnabled newInstance(ProfileRepository repository) {
    // The constructor call cannot produce null, so unlike the module-based factories no null check
    // wraps it.
    return new IsTestResultsEnabled(repository);
  }
}
