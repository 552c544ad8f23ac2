/*
 * Provides ReservationsService by routing the network component from its provider through
 * ReservationsApi.INSTANCE.providesApi. create stores only the provider, so nothing is resolved
 * until get() runs.
 */
package co.dorbetor.domain.inject;

import co.dorbetor.dorbetor.network.quamevia.framework.QuameviaBoundNetworkComponent;
import co.dorbetor.domain.api.ReservationsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReservationsApi_ProvidesApiFactory implements Factory<ReservationsService> {
  private final Provider<QuameviaBoundNetworkComponent> networkConfigProvider;

  public ReservationsApi_ProvidesApiFactory(
      Provider<QuameviaBoundNetworkComponent> networkConfigProvider) {
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public ReservationsService get() {
    // Every call reads the component provider again; any caching belongs to that provider or to
    // the module.
    return providesApi(networkConfigProvider.get());
  }

  public static ReservationsApi_ProvidesApiFactory create(
      Provider<QuameviaBoundNetworkComponent> networkConfigProvider) {
    return new ReservationsApi_ProvidesApiFactory(networkConfigProvider);
  }

  public static ReservationsService providesApi(QuameviaBoundNetworkComponent networkConfig) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, which
    // stops injection at this binding.
    return Preconditions.checkNotNullFromProvides(ReservationsApi.INSTANCE.providesApi(networkConfig));
  }
}
