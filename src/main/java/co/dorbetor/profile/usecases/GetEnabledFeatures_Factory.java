/*
 * Supplies GetEnabledFeatures to Dagger with one dependency, a ProfileRepository. get asks the
 * stored provider for it each time and forwards it to newInstance.
 */
package co.dorbetor.profile.usecases;

import co.dorbetor.data.repositories.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEnabledFeatures_Factory implements Factory<GetEnabledFeatures> {
  private final Provider<ProfileRepository> repositoryProvider;

  public GetEnabledFeatures_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetEnabledFeatures get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetEnabledFeatures_Factory create(Provider<ProfileRepository> repositoryProvider) {
    return new GetEnabledFeatures_Factory(repositoryProvider);
  }

  public static GetEnabledFeatures newInstance(ProfileRepository repository) {
    // No null check is needed on the result, because a constructor call always yields an object or
    // throws.
    return new GetEnabledFeatures(repository);
  }
}
