/*
 * Produces GetReservations instances from an OnSiteScheduleRepository, a
 * ReservationToReservationWithDates mapper and coroutine dispatchers. The providers stay
 * unresolved until get, which resolves them in repository, mapper, dispatchers order and passes
 * the results to newInstance. create and the constructor both just store the three providers.
 */
package co.dorbetor.domain.interactors;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.mappers.ReservationToReservationWithDates;
import co.dorbetor.data.repositories.reservations.OnSiteScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReservations_Factory implements Factory<GetReservations> {
  private final Provider<OnSiteScheduleRepository> repositoryProvider;

  private final Provider<ReservationToReservationWithDates> mapperProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public GetReservations_Factory(Provider<OnSiteScheduleRepository> repositoryProvider,
      Provider<ReservationToReservationWithDates> mapperProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetReservations get() {
    // Each call resolves all three providers again and creates a fresh GetReservations; reuse of
    // the repository or mapper depends on how their providers are bound.
    return newInstance(repositoryProvider.get(), mapperProvider.get(), dispatchersProvider.get());
  }

  public static GetReservations_Factory create(
      Provider<OnSiteScheduleRepository> repositoryProvider,
      Provider<ReservationToReservationWithDates> mapperProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new GetReservations_Factory(repositoryProvider, mapperProvider, dispatchersProvider);
  }

  public static GetReservations newInstance(OnSiteScheduleRepository repository,
      ReservationToReservationWithDates mapper, AppCoroutineDispatchers dispatchers) {
    // The arguments map one-to-one onto the constructor, with no null check in between.
    return new GetReservations(repository, mapper, dispatchers);
  }
}
