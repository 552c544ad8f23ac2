/*
 * Yields GetOccupancyLevels instances built from a ReservationRepository, an
 * OccupancyForDayToOccupancyWithDate mapper and coroutine dispatchers. Unlike the work-intent
 * factories, this one takes the repository first and the dispatchers last, and get keeps that
 * order when it resolves the providers and calls newInstance. Only newInstance touches the
 * constructor.
 */
package co.dorbetor.domain.interactors;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.mappers.OccupancyForDayToOccupancyWithDate;
import co.dorbetor.data.repositories.reservations.ReservationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOccupancyLevels_Factory implements Factory<GetOccupancyLevels> {
  private final Provider<ReservationRepository> repositoryProvider;

  private final Provider<OccupancyForDayToOccupancyWithDate> mapperProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public GetOccupancyLevels_Factory(Provider<ReservationRepository> repositoryProvider,
      Provider<OccupancyForDayToOccupancyWithDate> mapperProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetOccupancyLevels get() {
    // The providers are resolved on each call in repository, mapper, dispatchers order, and a new
    // GetOccupancyLevels is returned every time.
    return newInstance(repositoryProvider.get(), mapperProvider.get(), dispatchersProvider.get());
  }

  public static GetOccupancyLevels_Factory create(
      Provider<ReservationRepository> repositoryProvider,
      Provider<OccupancyForDayToOccupancyWithDate> mapperProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new GetOccupancyLevels_Factory(repositoryProvider, mapperProvider, dispatchersProvider);
  }

  public static GetOccupancyLevels newInstance(ReservationRepository repository,
      OccupancyForDayToOccupancyWithDate mapper, AppCoroutineDispatchers dispatchers) {
    // The values are forwarded to the constructor unchanged and without a null check.
    return new GetOccupancyLevels(repository, mapper, dispatchers);
  }
}
