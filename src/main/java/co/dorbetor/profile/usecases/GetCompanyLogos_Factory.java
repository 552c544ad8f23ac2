/*
 * Produces GetCompanyLogos objects by reading a ProfileRepository from the injected provider and
 * handing it to the constructor through newInstance.
 */
package co.dorbetor.profile.usecases;

import co.dorbetor.data.repositories.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCompanyLogos_Factory implements Factory<GetCompanyLogos> {
  private final Provider<ProfileRepository> repositoryProvider;

  public GetCompanyLogos_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCompanyLogos get() {
    // The provider is read on every call, so each GetCompanyLogos receives whatever repository the
    // binding yields at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static GetCompanyLogos_Factory create(Provider<ProfileRepository> repositoryProvider) {
    return new GetCompanyLogos_Factory(repositoryProvider);
  }

  public static GetCompanyLogos newInstance(ProfileRepository repository) {
    return new GetCompanyLogos(repository);
  }
}
