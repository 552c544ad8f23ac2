/*
 * Supplies SubmitVaccinationRecord to Dagger from a VaccineRepository provider and an
 * AppCoroutineDispatchers provider. The constructor or create stores both once, and each get()
 * asks them for their values and hands these to newInstance, which builds a new
 * SubmitVaccinationRecord.
 */
package co.dorbetor.domain.usecases.vaccines;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.repositories.vaccines.VaccineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitVaccinationRecord_Factory implements Factory<SubmitVaccinationRecord> {
  private final Provider<VaccineRepository> repositoryProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public SubmitVaccinationRecord_Factory(Provider<VaccineRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SubmitVaccinationRecord get() {
    // The repository is fetched before the dispatchers because Java evaluates arguments left to
    // right.
    return newInstance(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static SubmitVaccinationRecord_Factory create(
      Provider<VaccineRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new SubmitVaccinationRecord_Factory(repositoryProvider, dispatchersProvider);
  }

  /**
   * This can be called directly when both dependencies are already at hand, skipping the provider
   * lookup.
   */
  public static SubmitVaccinationRecord newInstance(VaccineRepository repository,
      AppCoroutineDispatchers dispatchers) {
    return new SubmitVaccinationRecord(repository, dispatchers);
  }
}
