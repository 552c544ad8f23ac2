/*
 * Builds SetAfterLink from a ProfileRepository: get asks the stored provider for it, and
 * newInstance passes it to the constructor.
 */
package co.dorbetor.profile.usecases;

import co.dorbetor.data.repositories.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetAfterLink_Factory implements Factory<SetAfterLink> {
  private final Provider<ProfileRepository> repositoryProvider;

  public SetAfterLink_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetAfterLink get() {
    // There is one provider lookup per call, and this factory caches no instance.
    return newInstance(repositoryProvider.get());
  }

  public static SetAfterLink_Factory create(Provider<ProfileRepository> repositoryProvider) {
    return new SetAfterLink_Factory(repositoryProvider);
  }

  public static SetAfterLink newInstance(ProfileRepository repository) {
    return new SetAfterLink(repository);
  }
}
