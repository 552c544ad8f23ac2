/*
 * Supplies ShouldRefreshProfile to Dagger by resolving a ProfileRepository from the stored
 * provider on each get call and passing it to the constructor through newInstance.
 */
package co.dorbetor.profile.usecases;

import co.dorbetor.data.repositories.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldRefreshProfile_Factory implements Factory<ShouldRefreshProfile> {
  private final Provider<ProfileRepository> repositoryProvider;

  public ShouldRefreshProfile_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShouldRefreshProfile get() {
    return newInstance(repositoryProvider.get());
  }

  public static ShouldRefreshProfile_Factory create(
      Provider<ProfileRepository> repositoryProvider) {
    // create stores the provider and resolves nothing, so building the factory has no effect on
    // the repository.
    return new ShouldRefreshProfile_Factory(repositoryProvider);
  }

  public static ShouldRefreshProfile newInstance(ProfileRepository repository) {
    return new ShouldRefreshProfile(repository);
  }
}
