/*
 * Supplies the testresult LoadOrganizations use case to Dagger by combining two providers, one for
 * EmployerList and one for the EmployerToSelectableItem mapper. The constructor or create stores
 * both, and get() asks each for its value and passes the pair to newInstance, which builds a new
 * LoadOrganizations.
 */
package co.dorbetor.domain.usecases.testresult;

import co.dorbetor.data.entities.EmployerList;
import co.dorbetor.data.mappers.EmployerToSelectableItem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadOrganizations_Factory implements Factory<LoadOrganizations> {
  private final Provider<EmployerList> employersProvider;

  private final Provider<EmployerToSelectableItem> mapperProvider;

  public LoadOrganizations_Factory(Provider<EmployerList> employersProvider,
      Provider<EmployerToSelectableItem> mapperProvider) {
    this.employersProvider = employersProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LoadOrganizations get() {
    // Java evaluates the arguments left to right, so the employer list is fetched before the
    // mapper.
    return newInstance(employersProvider.get(), mapperProvider.get());
  }

  public static LoadOrganizations_Factory create(Provider<EmployerList> employersProvider,
      Provider<EmployerToSelectableItem> mapperProvider) {
    return new LoadOrganizations_Factory(employersProvider, mapperProvider);
  }

  public static LoadOrganizations newInstance(EmployerList employers,
      EmployerToSelectableItem mapper) {
    return new LoadOrganizations(employers, mapper);
  }
}
