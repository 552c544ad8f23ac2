/*
 * Produces ObserveReservations objects for Dagger from three providers: an
 * OnSiteScheduleRepository, a ReservationToReservationWithDates mapper and the coroutine
 * dispatchers. The providers are fixed at construction, and get() draws one value from each and
 * forwards them in constructor order to newInstance. create mirrors the constructor as a static
 * method, and newInstance lets callers that already hold the three values build the object without
 * providers.
 */
package co.dorbetor.domain.interactors;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.mappers.ReservationToReservationWithDates;
import co.dorbetor.data.repositories.reservations.OnSiteScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveReservations_Factory implements Factory<ObserveReservations> {
  private final Provider<OnSiteScheduleRepository> repositoryProvider;

  private final Provider<ReservationToReservationWithDates> mapperProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public ObserveReservations_Factory(Provider<OnSiteScheduleRepository> repositoryProvider,
      Provider<ReservationToReservationWithDates> mapperProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * The argument order must match the parameter order of newInstance: repository, then mapper,
   * then dispatchers. Every call produces a new ObserveReservations.
   */
  @Override
  public ObserveReservations get() {
    return newInstance(repositoryProvider.get(), mapperProvider.get(), dispatchersProvider.get());
  }

  public static ObserveReservations_Factory create(
      Provider<OnSiteScheduleRepository> repositoryProvider,
      Provider<ReservationToReservationWithDates> mapperProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new ObserveReservations_Factory(repositoryProvider, mapperProvider, dispatchersProvider);
  }

  public static ObserveReservations newInstance(OnSiteScheduleRepository repository,
      ReservationToReservationWithDates mapper, AppCoroutineDispatchers dispatchers) {
    return new ObserveReservations(repository, mapper, dispatchers);
  }
}
