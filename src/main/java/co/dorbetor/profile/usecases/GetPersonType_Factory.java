/*
 * Hands out GetPersonType objects, each built from the ProfileRepository that the single stored
 * provider returns when get is called.
 */
package co.dorbetor.profile.usecases;

import co.dorbetor.data.repositories.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPersonType_Factory implements Factory<GetPersonType> {
  private final Provider<ProfileRepository> repositoryProvider;

  public GetPersonType_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPersonType get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPersonType_Factory create(Provider<ProfileRepository> repositoryProvider) {
    return new GetPersonType_Factory(repositoryProvider);
  }

  public static GetPersonType newInstance(ProfileRepository repository) {
    // get and any direct caller both go through this one constructor call, so a change to the
    // constructor's parameters needs a matching change here.
    return new GetPersonType(repository);
  }
}
