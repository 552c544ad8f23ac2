/*
 * Turns a QuameviaBoundNetworkComponent, taken from its provider when get runs, into a
 * WorkIntentsService through WorkIntentsApi.INSTANCE.providesApi. The static providesApi performs
 * the same delegation for callers that already hold the component.
 */
package co.dorbetor.domain.inject;

import co.dorbetor.dorbetor.network.quamevia.framework.QuameviaBoundNetworkComponent;
import co.dorbetor.domain.api.WorkIntentsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkIntentsApi_ProvidesApiFactory implements Factory<WorkIntentsService> {
  private final Provider<QuameviaBoundNetworkComponent> networkConfigProvider;

  public WorkIntentsApi_ProvidesApiFactory(
      Provider<QuameviaBoundNetworkComponent> networkConfigProvider) {
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public WorkIntentsService get() {
    // The component provider is resolved anew on each call and its result is not cached here.
    return providesApi(networkConfigProvider.get());
  }

  public static WorkIntentsApi_ProvidesApiFactory create(
      Provider<QuameviaBoundNetworkComponent> networkConfigProvider) {
    return new WorkIntentsApi_ProvidesApiFactory(networkConfigProvider);
  }

  public static WorkIntentsService providesApi(QuameviaBoundNetworkComponent networkConfig) {
    // If the module method returns null, this throws a NullPointerException instead of handing out
    // a missing service.
    return Preconditions.checkNotNullFromProvides(WorkIntentsApi.INSTANCE.providesApi(networkConfig));
  }
}
