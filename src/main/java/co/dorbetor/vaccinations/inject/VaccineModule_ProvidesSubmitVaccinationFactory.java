/*
 * Supplies SubmitVaccinationRecord use cases by passing a VaccineRepository and the app's
 * coroutine dispatchers to VaccineModule.INSTANCE.providesSubmitVaccination. get() resolves both
 * providers on each call, create wires them, and the static method checks the result for null.
 */
package co.dorbetor.vaccinations.inject;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.repositories.vaccines.VaccineRepository;
import co.dorbetor.domain.usecases.vaccines.SubmitVaccinationRecord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VaccineModule_ProvidesSubmitVaccinationFactory implements Factory<SubmitVaccinationRecord> {
  /**
   * Stored unresolved; nothing is fetched until get() runs.
   */
  private final Provider<VaccineRepository> repositoryProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public VaccineModule_ProvidesSubmitVaccinationFactory(
      Provider<VaccineRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SubmitVaccinationRecord get() {
    // Each call resolves both providers again, so sharing of the repository depends on its
    // binding.
    return providesSubmitVaccination(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static VaccineModule_ProvidesSubmitVaccinationFactory create(
      Provider<VaccineRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new VaccineModule_ProvidesSubmitVaccinationFactory(repositoryProvider, dispatchersProvider);
  }

  public static SubmitVaccinationRecord providesSubmitVaccination(VaccineRepository repository,
      AppCoroutineDispatchers dispatchers) {
    // A null from the module method raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(VaccineModule.INSTANCE.providesSubmitVaccination(repository, dispatchers));
  }
}
