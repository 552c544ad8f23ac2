/*
 * Builds LoadDoses use cases from three providers: a VaccineRepository, a
 * VaccineTypeToDosesSelection mapper and a VaccineTypeToBoosterSelection mapper. The constructor
 * or create stores all three, and get() asks each for its value and passes the results to
 * newInstance, which builds a new LoadDoses. The two mapper types differ, so the compiler stops
 * them from being swapped.
 */
package co.dorbetor.domain.usecases.vaccines;

import co.dorbetor.data.mappers.VaccineTypeToBoosterSelection;
import co.dorbetor.data.mappers.VaccineTypeToDosesSelection;
import co.dorbetor.data.repositories.vaccines.VaccineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadDoses_Factory implements Factory<LoadDoses> {
  private final Provider<VaccineRepository> repositoryProvider;

  private final Provider<VaccineTypeToDosesSelection> doseMapperProvider;

  private final Provider<VaccineTypeToBoosterSelection> boosterMapperProvider;

  public LoadDoses_Factory(Provider<VaccineRepository> repositoryProvider,
      Provider<VaccineTypeToDosesSelection> doseMapperProvider,
      Provider<VaccineTypeToBoosterSelection> boosterMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.doseMapperProvider = doseMapperProvider;
    this.boosterMapperProvider = boosterMapperProvider;
  }

  @Override
  public LoadDoses get() {
    // The providers are asked in argument order: the repository, then the dose mapper, then the
    // booster mapper.
    return newInstance(repositoryProvider.get(), doseMapperProvider.get(), boosterMapperProvider.get());
  }

  public static LoadDoses_Factory create(Provider<VaccineRepository> repositoryProvider,
      Provider<VaccineTypeToDosesSelection> doseMapperProvider,
      Provider<VaccineTypeToBoosterSelection> boosterMapperProvider) {
    return new LoadDoses_Factory(repositoryProvider, doseMapperProvider, boosterMapperProvider);
  }

  /**
   * Callers that hold all three dependencies can call this directly, passing them in the same
   * order as the constructor.
   */
  public static LoadDoses newInstance(VaccineRepository repository,
      VaccineTypeToDosesSelection doseMapper, VaccineTypeToBoosterSelection boosterMapper) {
    return new LoadDoses(repository, doseMapper, boosterMapper);
  }
}
