/*
 * Creates RealReservationsSource instances from a ReservationsService provider and a dispatchers
 * provider. Both are resolved inside get and passed to newInstance, so each call produces a
 * separate source with newly fetched dependencies.
 */
package co.dorbetor.domain.repositories.reservations;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.domain.api.ReservationsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealReservationsSource_Factory implements Factory<RealReservationsSource> {
  private final Provider<ReservationsService> apiProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public RealReservationsSource_Factory(Provider<ReservationsService> apiProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.apiProvider = apiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RealReservationsSource get() {
    // Provider values pass through unchecked, and a null from either provider goes straight to the
    // constructor.
    return newInstance(apiProvider.get(), dispatchersProvider.get());
  }

  public static RealReservationsSource_Factory create(Provider<ReservationsService> apiProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new RealReservationsSource_Factory(apiProvider, dispatchersProvider);
  }

  /**
   * Lets code that already holds both dependencies build a source without wrapping them in
   * providers.
   */
  public static RealReservationsSource newInstance(ReservationsService api,
      AppCoroutineDispatchers dispatchers) {
    return new RealReservationsSource(api, dispatchers);
  }
}
