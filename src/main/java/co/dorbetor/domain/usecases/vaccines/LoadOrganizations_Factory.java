/*
 * Builds the vaccines package's own LoadOrganizations, a separate class from the testresult class
 * of the same name, though wired the same way. An EmployerList provider and an
 * EmployerToSelectableItem provider are stored, and get() asks both for their values and passes
 * them to newInstance to make a new LoadOrganizations.
 */
package co.dorbetor.domain.usecases.vaccines;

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
    // The employer list is fetched before the mapper, because Java evaluates arguments left to
    // right.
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
