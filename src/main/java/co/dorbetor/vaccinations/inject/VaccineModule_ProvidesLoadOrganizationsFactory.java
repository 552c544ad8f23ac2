/*
 * Supplies LoadOrganizations use cases from an EmployerList and an employer-to-selectable-item
 * mapper. It delegates to VaccineModule.INSTANCE.providesLoadOrganizations. Unlike most of the
 * vaccine factories here, it takes the employer list directly instead of a VaccineRepository.
 */
package co.dorbetor.vaccinations.inject;

import co.dorbetor.data.entities.EmployerList;
import co.dorbetor.data.mappers.EmployerToSelectableItem;
import co.dorbetor.domain.usecases.vaccines.LoadOrganizations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VaccineModule_ProvidesLoadOrganizationsFactory implements Factory<LoadOrganizations> {
  /**
   * Held unresolved until get() runs.
   */
  private final Provider<EmployerList> employersProvider;

  private final Provider<EmployerToSelectableItem> mapperProvider;

  public VaccineModule_ProvidesLoadOrganizationsFactory(
      Provider<EmployerList> employersProvider,
      Provider<EmployerToSelectableItem> mapperProvider) {
    this.employersProvider = employersProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LoadOrganizations get() {
    // Both providers are resolved anew on every call.
    return providesLoadOrganizations(employersProvider.get(), mapperProvider.get());
  }

  public static VaccineModule_ProvidesLoadOrganizationsFactory create(
      Provider<EmployerList> employersProvider,
      Provider<EmployerToSelectableItem> mapperProvider) {
    return new VaccineModule_ProvidesLoadOrganizationsFactory(employersProvider, mapperProvider);
  }

  public static LoadOrganizations providesLoadOrganizations(EmployerList employers,
      EmployerToSelectableItem mapper) {
    // A null result from the module method becomes a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(VaccineModule.INSTANCE.providesLoadOrganizations(employers, mapper));
  }
}
