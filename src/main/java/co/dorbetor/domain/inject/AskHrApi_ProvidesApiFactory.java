/*
 * Supplies AskHrService through Dagger: get() takes one QuameviaBoundNetworkComponent from its
 * provider and hands it to AskHrApi.INSTANCE.providesApi.
 */
package co.dorbetor.domain.inject;

import co.dorbetor.dorbetor.network.quamevia.framework.QuameviaBoundNetworkComponent;
import co.dorbetor.domain.api.AskHrService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AskHrApi_ProvidesApiFactory implements Factory<AskHrService> {
  private final Provider<QuameviaBoundNetworkComponent> networkConfigProvider;

  public AskHrApi_ProvidesApiFactory(
      Provider<QuameviaBoundNetworkComponent> networkConfigProvider) {
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public AskHrService get() {
    // The component provider is queried on every call, so this factory adds no caching of its own.
    return providesApi(networkConfigProvider.get());
  }

  public static AskHrApi_ProvidesApiFactory create(
      Provider<QuameviaBoundNetworkComponent> networkConfigProvider) {
    return new AskHrApi_ProvidesApiFactory(networkConfigProvider);
  }

  public static AskHrService providesApi(QuameviaBoundNetworkComponent networkConfig) {
    // If the module yields null, this call fails fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AskHrApi.INSTANCE.providesApi(networkConfig));
  }
}
