/*
 * Dagger factory that supplies the TestResultRepository from an EmployerList, a Profile and a
 * TestResultSource. get resolves the three providers and forwards the values to the static
 * providesRepo, which calls the TestResultModule singleton. Nothing is cached, so any
 * single-instance behaviour comes from the component.
 */
package co.dorbetor.testresults.inject;

import co.dorbetor.data.entities.EmployerList;
import co.dorbetor.data.entities.Profile;
import co.dorbetor.data.repositories.testresult.TestResultRepository;
import co.dorbetor.data.repositories.testresult.TestResultSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestResultModule_ProvidesRepoFactory implements Factory<TestResultRepository> {
  private final Provider<EmployerList> employersProvider;

  private final Provider<Profile> profileProvider;

  private final Provider<TestResultSource> sourceProvider;

  public TestResultModule_ProvidesRepoFactory(Provider<EmployerList> employersProvider,
      Provider<Profile> profileProvider, Provider<TestResultSource> sourceProvider) {
    this.employersProvider = employersProvider;
    this.profileProvider = profileProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public TestResultRepository get() {
    // Providers are resolved in parameter order (employers, profile, source) on every call, so
    // each get can observe fresh upstream values.
    return providesRepo(employersProvider.get(), profileProvider.get(), sourceProvider.get());
  }

  public static TestResultModule_ProvidesRepoFactory create(
      Provider<EmployerList> employersProvider, Provider<Profile> profileProvider,
      Provider<TestResultSource> sourceProvider) {
    return new TestResultModule_ProvidesRepoFactory(employersProvider, profileProvider, sourceProvider);
  }

  public static TestResultRepository providesRepo(EmployerList employers, Profile profile,
      TestResultSource source) {
    // Guards against the module method returning null; the null check throws rather than handing
    // back an unusable repository.
    return Preconditions.checkNotNullFromProvides(TestResultModule.INSTANCE.providesRepo(employers, profile, source));
  }
}
