/*
 * Builds SubmitRequest objects for Dagger from a ReservationRepository and the coroutine
 * dispatchers. get() resolves both providers on each call and hands the values to newInstance,
 * which runs the constructor. create is the static way to build the factory itself from the two
 * providers.
 */
package co.dorbetor.domain.interactors;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.repositories.reservations.ReservationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitRequest_Factory implements Factory<SubmitRequest> {
  private final Provider<ReservationRepository> repositoryProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public SubmitRequest_Factory(Provider<ReservationRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SubmitRequest get() {
    return newInstance(repositoryProvider.get(), dispatchersProvider.get());
  }

  /**
   * Returns a factory that behaves the same as one made directly with the constructor.
   */
  public static SubmitRequest_Factory create(Provider<ReservationRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new SubmitRequest_Factory(repositoryProvider, dispatchersProvider);
  }

  public static SubmitRequest newInstance(ReservationRepository repository,
      AppCoroutineDispatchers dispatchers) {
    return new SubmitRequest(repository, dispatchers);
  }
}
