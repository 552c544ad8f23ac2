/*
 * Yields a VaccinationService by resolving the QuameviaBoundNetworkComponent provider inside get
 * and delegating to VaccineApi.INSTANCE.providesApi. The factory only stores the provider, so
 * building it costs nothing until a service is first requested.
 */
package co.dorbetor.domain.inject;

import co.dorbetor.dorbetor.network.quamevia.framework.QuameviaBoundNetworkComponent;
import co.dorbetor.domain.api.VaccinationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VaccineApi_ProvidesApiFactory implements Factory<VaccinationService> {
  private final Provider<QuameviaBoundNetworkComponent> networkConfigProvider;

  public VaccineApi_ProvidesApiFactory(
      Provider<QuameviaBoundNetworkComponent> networkConfigProvider) {
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public VaccinationService get() {
    // Each call asks the provider again and rebuilds the service through the module, so any reuse
    // of the network component depends on how that provider is bound.
    return providesApi(networkConfigProvider.get());
  }

  public static VaccineApi_ProvidesApiFactory create(
      Provider<QuameviaBoundNetworkComponent> networkConfigProvider) {
    return new VaccineApi_ProvidesApiFactory(networkConfigProvider);
  }

  public static VaccinationService providesApi(QuameviaBoundNetworkComponent networkConfig) {
    // A null return from the module method is turned into a NullPointerException here instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(
        VaccineApi.INSTANCE.providesApi(networkConfig));
  }
}
