/*
 * Supplies the VaccineRepository by combining an EmployerList, a Profile and a VaccineSource
 * through VaccineModule.INSTANCE.providesRepo. The repository it yields is the input type for the
 * dose, manufacturer, vaccines-for-person and submission factories in this package. get() resolves
 * the three providers on each call.
 */
package co.dorbetor.vaccinations.inject;

import co.dorbetor.data.entities.EmployerList;
import co.dorbetor.data.entities.Profile;
import co.dorbetor.data.repositories.vaccines.VaccineRepository;
import co.dorbetor.data.repositories.vaccines.VaccineSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VaccineModule_ProvidesRepoFactory implements Factory<VaccineRepository> {
  /**
   * Providers are stored unresolved and are read only inside get().
   */
  private final Provider<EmployerList> employersProvider;

  private final Provider<Profile> profileProvider;

  private final Provider<VaccineSource> sourceProvider;

  public VaccineModule_ProvidesRepoFactory(Provider<EmployerList> employersProvider,
      Provider<Profile> profileProvider, Provider<VaccineSource> sourceProvider) {
    this.employersProvider = employersProvider;
    this.profileProvider = profileProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public VaccineRepository get() {
    // Whether a single repository is reused depends on how this binding is scoped, not on this
    // factory, which asks the module each time.
    return providesRepo(employersProvider.get(), profileProvider.get(), sourceProvider.get());
  }

  public static VaccineModule_ProvidesRepoFactory create(Provider<EmployerList> employersProvider,
      Provider<Profile> profileProvider, Provider<VaccineSource> sourceProvider) {
    return new VaccineModule_ProvidesRepoFactory(employersProvider, profileProvider, sourceProvider);
  }

  public static VaccineRepository providesRepo(EmployerList employers, Profile profile,
      VaccineSource source) {
    // Rejects a null repository with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(VaccineModule.INSTANCE.providesRepo(employers, profile, source));
  }
}
