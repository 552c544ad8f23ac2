/*
 * Supplies LoadDoses use cases by delegating to VaccineModule.INSTANCE.providesLoadDosesUseCase.
 * The inputs are a vaccine repository and two mappers, one for dose selections and one for booster
 * selections. get() resolves all three providers on each call, and create wires them. The static
 * providesLoadDosesUseCase runs the module method and rejects a null result.
 */
package co.dorbetor.vaccinations.inject;

import co.dorbetor.data.mappers.VaccineTypeToBoosterSelection;
import co.dorbetor.data.mappers.VaccineTypeToDosesSelection;
import co.dorbetor.data.repositories.vaccines.VaccineRepository;
import co.dorbetor.domain.usecases.vaccines.LoadDoses;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VaccineModule_ProvidesLoadDosesUseCaseFactory implements Factory<LoadDoses> {
  /**
   * Providers are held unresolved until get() is called.
   */
  private final Provider<VaccineRepository> repositoryProvider;

  private final Provider<VaccineTypeToDosesSelection> doseMapperProvider;

  private final Provider<VaccineTypeToBoosterSelection> boosterMapperProvider;

  public VaccineModule_ProvidesLoadDosesUseCaseFactory(
      Provider<VaccineRepository> repositoryProvider,
      Provider<VaccineTypeToDosesSelection> doseMapperProvider,
      Provider<VaccineTypeToBoosterSelection> boosterMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.doseMapperProvider = doseMapperProvider;
    this.boosterMapperProvider = boosterMapperProvider;
  }

  @Override
  public LoadDoses get() {
    // Whether the repository and mappers are shared or fresh on each call depends on how their
    // providers are bound, not on this class.
    return providesLoadDosesUseCase(repositoryProvider.get(), doseMapperProvider.get(), boosterMapperProvider.get());
  }

  public static VaccineModule_ProvidesLoadDosesUseCaseFactory create(
      Provider<VaccineRepository> repositoryProvider,
      Provider<VaccineTypeToDosesSelection> doseMapperProvider,
      Provider<VaccineTypeToBoosterSelection> boosterMapperProvider) {
    return new VaccineModule_ProvidesLoadDosesUseCaseFactory(repositoryProvider, doseMapperProvider, boosterMapperProvider);
  }

  public static LoadDoses providesLoadDosesUseCase(VaccineRepository repository,
      VaccineTypeToDosesSelection doseMapper, VaccineTypeToBoosterSelection boosterMapper) {
    // A null from the module method raises a NullPointerException here, so it never reaches the
    // caller.
    return Preconditions.checkNotNullFromProvides(VaccineModule.INSTANCE.providesLoadDosesUseCase(repository, doseMapper, boosterMapper));
  }
}
