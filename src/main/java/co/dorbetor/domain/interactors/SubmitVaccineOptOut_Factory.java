/*
 * Supplies SubmitVaccineOptOut instances to Dagger from two providers, a VaccineRepository and the
 * coroutine dispatchers, both stored at construction. Each get() call obtains one value from each
 * provider, repository first, and passes them to newInstance, which returns a new
 * SubmitVaccineOptOut.
 */
package co.dorbetor.domain.interactors;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.repositories.vaccines.VaccineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitVaccineOptOut_Factory implements Factory<SubmitVaccineOptOut> {
  private final Provider<VaccineRepository> repositoryProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public SubmitVaccineOptOut_Factory(Provider<VaccineRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SubmitVaccineOptOut get() {
    return newInstance(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static SubmitVaccineOptOut_Factory create(
      Provider<VaccineRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new SubmitVaccineOptOut_Factory(repositoryProvider, dispatchersProvider);
  }

  /**
   * Takes dependencies that are already resolved, so code holding a VaccineRepository and
   * dispatchers can build the object with no providers involved.
   */
  public static SubmitVaccineOptOut newInstance(VaccineRepository repository,
      AppCoroutineDispatchers dispatchers) {
    return new SubmitVaccineOptOut(repository, dispatchers);
  }
}
