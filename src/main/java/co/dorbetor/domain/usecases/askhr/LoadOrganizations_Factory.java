/*
 * Creates LoadOrganizations use cases from an EmployerList provider and an
 * EmployerToSelectableItem mapper provider. Unlike LoadQuestions or SubmitQuestion, it injects no
 * dispatchers. Each get resolves both providers and constructs a new instance.
 */
package co.dorbetor.domain.usecases.askhr;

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
    // The employer list is fetched again on every call, so each instance receives whatever list
    // the provider holds at that moment.
    return newInstance(employersProvider.get(), mapperProvider.get());
  }

  public static LoadOrganizations_Factory create(Provider<EmployerList> employersProvider,
      Provider<EmployerToSelectableItem> mapperProvider) {
    return new LoadOrganizations_Factory(employersProvider, mapperProvider);
  }

  /**
   * Direct construction from a list and a mapper the caller already has.
   */
  public static LoadOrganizations newInstance(EmployerList employers,
      EmployerToSelectableItem mapper) {
    return new LoadOrganizations(employers, mapper);
  }
}
