/*
 * Lets Dagger build LoadVaccinesForPersonInOrg, which takes a VaccineRepository, an
 * AvailableVaccineToSelectableItem mapper and an AppCoroutineDispatchers. The factory holds one
 * provider per dependency; get() asks all three on every call and passes the results to
 * newInstance, which builds a new LoadVaccinesForPersonInOrg, so no instance is reused across
 * calls.
 */
package co.dorbetor.domain.usecases.vaccines;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.mappers.AvailableVaccineToSelectableItem;
import co.dorbetor.data.repositories.vaccines.VaccineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadVaccinesForPersonInOrg_Factory implements Factory<LoadVaccinesForPersonInOrg> {
  private final Provider<VaccineRepository> repositoryProvider;

  private final Provider<AvailableVaccineToSelectableItem> mapperProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public LoadVaccinesForPersonInOrg_Factory(Provider<VaccineRepository> repositoryProvider,
      Provider<AvailableVaccineToSelectableItem> mapperProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadVaccinesForPersonInOrg get() {
    // The providers are queried in argument order: repository, then mapper, then dispatchers.
    return newInstance(repositoryProvider.get(), mapperProvider.get(), dispatchersProvider.get());
  }

  public static LoadVaccinesForPersonInOrg_Factory create(
      Provider<VaccineRepository> repositoryProvider,
      Provider<AvailableVaccineToSelectableItem> mapperProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new LoadVaccinesForPersonInOrg_Factory(repositoryProvider, mapperProvider, dispatchersProvider);
  }

  /**
   * The parameter order mirrors the constructor, and since the three types are distinct, a mix-up
   * fails at compile time rather than at run time.
   */
  public static LoadVaccinesForPersonInOrg newInstance(VaccineRepository repository,
      AvailableVaccineToSelectableItem mapper, AppCoroutineDispatchers dispatchers) {
    return new LoadVaccinesForPersonInOrg(repository, mapper, dispatchers);
  }
}
