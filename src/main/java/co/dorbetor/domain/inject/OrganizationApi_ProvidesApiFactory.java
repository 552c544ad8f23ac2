/*
 * Makes OrganizationService injectable by passing the QuameviaBoundNetworkComponent from its
 * provider to OrganizationApi.INSTANCE.providesApi. get() and the static providesApi share one
 * path, so code holding a component can obtain the service without Dagger.
 */
package co.dorbetor.domain.inject;

import co.dorbetor.dorbetor.network.quamevia.framework.QuameviaBoundNetworkComponent;
import co.dorbetor.domain.api.OrganizationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrganizationApi_ProvidesApiFactory implements Factory<OrganizationService> {
  private final Provider<QuameviaBoundNetworkComponent> networkConfigProvider;

  public OrganizationApi_ProvidesApiFactory(
      Provider<QuameviaBoundNetworkComponent> networkConfigProvider) {
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public OrganizationService get() {
    // The component is fetched anew on each get(), and this class keeps no reference to a built
    // service.
    return providesApi(networkConfigProvider.get());
  }

  public static OrganizationApi_ProvidesApiFactory create(
      Provider<QuameviaBoundNetworkComponent> networkConfigProvider) {
    return new OrganizationApi_ProvidesApiFactory(networkConfigProvider);
  }

  public static OrganizationService providesApi(QuameviaBoundNetworkComponent networkConfig) {
    // checkNotNullFromProvides throws a NullPointerException when the module result is null.
    return Preconditions.checkNotNullFromProvides(OrganizationApi.INSTANCE.providesApi(networkConfig));
  }
}
