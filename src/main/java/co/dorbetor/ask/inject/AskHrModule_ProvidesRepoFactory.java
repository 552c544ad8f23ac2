/*
 * Supplies the AskHrRepository for Dagger by combining an EmployerList, a Profile and an
 * AskHrSource through AskHrModule.INSTANCE.providesRepo. The constructor and create only store the
 * three providers, and get resolves them in that order on every call. The static providesRepo lets
 * callers pass ready values.
 */
package co.dorbetor.ask.inject;

import co.dorbetor.data.entities.EmployerList;
import co.dorbetor.data.entities.Profile;
import co.dorbetor.data.repositories.askhr.AskHrRepository;
import co.dorbetor.data.repositories.askhr.AskHrSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AskHrModule_ProvidesRepoFactory implements Factory<AskHrRepository> {
  private final Provider<EmployerList> employersProvider;

  private final Provider<Profile> profileProvider;

  private final Provider<AskHrSource> sourceProvider;

  public AskHrModule_ProvidesRepoFactory(Provider<EmployerList> employersProvider,
      Provider<Profile> profileProvider, Provider<AskHrSource> sourceProvider) {
    this.employersProvider = employersProvider;
    this.profileProvider = profileProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AskHrRepository get() {
    // Nothing is cached here, so each call resolves all three providers and runs the module method
    // again.
    return providesRepo(employersProvider.get(), profileProvider.get(), sourceProvider.get());
  }

  public static AskHrModule_ProvidesRepoFactory create(Provider<EmployerList> employersProvider,
      Provider<Profile> profileProvider, Provider<AskHrSource> sourceProvider) {
    // Returns a new factory on each call without resolving any provider.
    return new AskHrModule_ProvidesRepoFactory(employersProvider, profileProvider, sourceProvider);
  }

  public static AskHrRepository providesRepo(EmployerList employers, Profile profile,
      AskHrSource source) {
    // A null repository from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AskHrModule.INSTANCE.providesRepo(employers, profile, source));
  }
}
