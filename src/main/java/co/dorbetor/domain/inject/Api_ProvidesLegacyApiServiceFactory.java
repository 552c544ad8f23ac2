/*
 * Makes the legacy APIService available through Dagger by calling
 * Api.INSTANCE.providesLegacyApiService with the network component resolved from its provider. The
 * static method serves both get() and callers that already hold a component.
 */
package co.dorbetor.domain.inject;

import co.dorbetor.dorbetor.network.quamevia.framework.QuameviaBoundNetworkComponent;
import co.dorbetor.dorbetor.network.config.api.APIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Api_ProvidesLegacyApiServiceFactory implements Factory<APIService> {
  private final Provider<QuameviaBoundNetworkComponent> networkConfigProvider;

  public Api_ProvidesLegacyApiServiceFactory(
      Provider<QuameviaBoundNetworkComponent> networkConfigProvider) {
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public APIService get() {
    return providesLegacyApiService(networkConfigProvider.get());
  }

  public static Api_ProvidesLegacyApiServiceFactory create(
      Provider<QuameviaBoundNetworkComponent> networkConfigProvider) {
    return new Api_ProvidesLegacyApiServiceFactory(networkConfigProvider);
  }

  public static APIService providesLegacyApiService(QuameviaBoundNetworkComponent networkConfig) {
    // Preconditions turns a null return from the module into a NullPointerException, so APIService
    // consumers never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(Api.INSTANCE.providesLegacyApiService(networkConfig));
  }
}
