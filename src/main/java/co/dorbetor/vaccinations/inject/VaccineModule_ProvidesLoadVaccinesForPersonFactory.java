/*
 * Supplies LoadVaccinesForPersonInOrg use cases. It passes a VaccineRepository, an
 * available-vaccine-to-selectable-item mapper and the app's coroutine dispatchers to
 * VaccineModule.INSTANCE.providesLoadVaccinesForPerson. get() resolves all three providers on each
 * call, create wires them, and the static method checks the module's result for null.
 */
package co.dorbetor.vaccinations.inject;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.mappers.AvailableVaccineToSelectableItem;
import co.dorbetor.data.repositories.vaccines.VaccineRepository;
import co.dorbetor.domain.usecases.vaccines.LoadVaccinesForPersonInOrg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VaccineModule_ProvidesLoadVaccinesForPersonFactory implements Factory<LoadVaccinesForPersonInOrg> {
  /**
   * Providers are held unresolved until get() runs.
   */
  private final Provider<VaccineRepository> repositoryProvider;

  private final Provider<AvailableVaccineToSelectableItem> mapperProvider;

  /**
   * Passed through to the use case so it receives the shared dispatcher set instead of choosing
   * threads itself.
   */
  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public VaccineModule_ProvidesLoadVaccinesForPersonFactory(
      Provider<VaccineRepository> repositoryProvider,
      Provider<AvailableVaccineToSelectableItem> mapperProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadVaccinesForPersonInOrg get() {
    // The method name says LoadVaccinesForPerson while the type returned is
    // LoadVaccinesForPersonInOrg; both refer to this one binding.
    return providesLoadVaccinesForPerson(repositoryProvider.get(), mapperProvider.get(), dispatchersProvider.get());
  }

  public static VaccineModule_ProvidesLoadVaccinesForPersonFactory create(
      Provider<VaccineRepository> repositoryProvider,
      Provider<AvailableVaccineToSelectableItem> mapperProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new VaccineModule_ProvidesLoadVaccinesForPersonFactory(repositoryProvider, mapperProvider, dispatchersProvider);
  }

  public static LoadVaccinesForPersonInOrg providesLoadVaccinesForPerson(
      VaccineRepository repository, AvailableVaccineToSelectableItem mapper,
      AppCoroutineDispatchers dispatchers) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(VaccineModule.INSTANCE.providesLoadVaccinesForPerson(repository, mapper, dispatchers));
  }
}
