/*
 * Supplies HasAnyReservations instances: on each get call the stored provider gives a
 * ProfileRepository, which newInstance passes to the constructor.
 */
package co.dorbetor.profile.usecases;

import co.dorbetor.data.repositories.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HasAnyReservations_Factory implements Factory<HasAnyReservations> {
  private final Provider<ProfileRepository> repositoryProvider;

  public HasAnyReservations_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HasAnyReservations get() {
    return newInstance(repositoryProvider.get());
  }

  public static HasAnyReservations_Factory create(Provider<ProfileRepository> repositoryProvider) {
    return new HasAnyReservations_Factory(repositoryProvider);
  }

  public static HasAnyReservations newInstance(ProfileRepository repository) {
    // Exposed as a static method so the object can be built without any provider, for instance
    // with a repository made by hand.
    return new HasAnyReservations(repository);
  }
}
