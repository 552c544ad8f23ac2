/*
 * Supplies LoadManufacturer use cases by passing a VaccineRepository and a
 * vaccine-type-to-manufacturer mapper to VaccineModule.INSTANCE.providesLoadManufacturer. get()
 * resolves both providers on each call, and create wires them.
 */
package co.dorbetor.vaccinations.inject;

import co.dorbetor.data.mappers.VaccineTypeToManufacturer;
import co.dorbetor.data.repositories.vaccines.VaccineRepository;
import co.dorbetor.domain.usecases.vaccines.LoadManufacturer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VaccineModule_ProvidesLoadManufacturerFactory implements Factory<LoadManufacturer> {
  /**
   * Stored unresolved; nothing is fetched until get() runs.
   */
  private final Provider<VaccineRepository> repositoryProvider;

  private final Provider<VaccineTypeToManufacturer> mapperProvider;

  public VaccineModule_ProvidesLoadManufacturerFactory(
      Provider<VaccineRepository> repositoryProvider,
      Provider<VaccineTypeToManufacturer> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LoadManufacturer get() {
    // Each call resolves both providers again before delegating.
    return providesLoadManufacturer(repositoryProvider.get(), mapperProvider.get());
  }

  public static VaccineModule_ProvidesLoadManufacturerFactory create(
      Provider<VaccineRepository> repositoryProvider,
      Provider<VaccineTypeToManufacturer> mapperProvider) {
    return new VaccineModule_ProvidesLoadManufacturerFactory(repositoryProvider, mapperProvider);
  }

  public static LoadManufacturer providesLoadManufacturer(VaccineRepository repository,
      VaccineTypeToManufacturer mapper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(VaccineModule.INSTANCE.providesLoadManufacturer(repository, mapper));
  }
}
