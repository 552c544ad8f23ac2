/*
 * Exposes PulseService to Dagger: get() resolves a QuameviaBoundNetworkComponent and hands it to
 * PulseApi.INSTANCE.providesApi through the static method, which callers can also use directly.
 */
package co.dorbetor.domain.inject;

import co.dorbetor.dorbetor.network.quamevia.framework.QuameviaBoundNetworkComponent;
import co.dorbetor.dorbetor.network.config.api.PulseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulseApi_ProvidesApiFactory implements Factory<PulseService> {
  private final Provider<QuameviaBoundNetworkComponent> networkConfigProvider;

  public PulseApi_ProvidesApiFactory(
      Provider<QuameviaBoundNetworkComponent> networkConfigProvider) {
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public PulseService get() {
    // The provider is read on every call, and no service is stored in this factory.
    return providesApi(networkConfigProvider.get());
  }

  public static PulseApi_ProvidesApiFactory create(
      Provider<QuameviaBoundNetworkComponent> networkConfigProvider) {
    return new PulseApi_ProvidesApiFactory(networkConfigProvider);
  }

  public static PulseService providesApi(QuameviaBoundNetworkComponent networkConfig) {
    // Preconditions converts a null module result into a NullPointerException, so code injected
    // with PulseService does not receive null from this binding.
    return Preconditions.checkNotNullFromProvides(PulseApi.INSTANCE.providesApi(networkConfig));
  }
}
