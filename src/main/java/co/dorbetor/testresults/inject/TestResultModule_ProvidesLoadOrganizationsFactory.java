/*
 * Dagger factory that supplies LoadOrganizations built from an EmployerList and an
 * EmployerToSelectableItem mapper. Each get call pulls a value from both providers and hands them
 * to the static providesLoadOrganizations, which delegates to the TestResultModule singleton. The
 * factory caches nothing, so whether callers share one instance depends on how the component wraps
 * it.
 */
package co.dorbetor.testresults.inject;

import co.dorbetor.data.entities.EmployerList;
import co.dorbetor.data.mappers.EmployerToSelectableItem;
import co.dorbetor.domain.usecases.testresult.LoadOrganizations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestResultModule_ProvidesLoadOrganizationsFactory implements Factory<LoadOrganizations> {
  private final Provider<EmployerList> employersProvider;

  private final Provider<EmployerToSelectableItem> mapperProvider;

  public TestResultModule_ProvidesLoadOrganizationsFactory(
      Provider<EmployerList> employersProvider,
      Provider<EmployerToSelectableItem> mapperProvider) {
    this.employersProvider = employersProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LoadOrganizations get() {
    return providesLoadOrganizations(employersProvider.get(), mapperProvider.get());
  }

  public static TestResultModule_ProvidesLoadOrganizationsFactory create(
      Provider<EmployerList> employersProvider,
      Provider<EmployerToSelectableItem> mapperProvider) {
    return new TestResultModule_ProvidesLoadOrganizationsFactory(employersProvider, mapperProvider);
  }

  public static LoadOrganizations providesLoadOrganizations(EmployerList employers,
      EmployerToSelectableItem mapper) {
    // checkNotNullFromProvides throws if the module returns null, so a null LoadOrganizations
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(TestResultModule.INSTANCE.providesLoadOrganizations(employers, mapper));
  }
}
