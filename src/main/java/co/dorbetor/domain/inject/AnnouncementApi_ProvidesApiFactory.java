/*
 * Exposes the AnnouncementService built by AnnouncementApi.providesApi as a Dagger binding. get()
 * resolves the network component from its provider and passes it to the static providesApi, which
 * delegates to the AnnouncementApi singleton and rejects a null result.
 */
package co.dorbetor.domain.inject;

import co.dorbetor.dorbetor.network.quamevia.framework.QuameviaBoundNetworkComponent;
import co.dorbetor.dorbetor.network.config.api.AnnouncementService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnouncementApi_ProvidesApiFactory implements Factory<AnnouncementService> {
  private final Provider<QuameviaBoundNetworkComponent> networkConfigProvider;

  public AnnouncementApi_ProvidesApiFactory(
      Provider<QuameviaBoundNetworkComponent> networkConfigProvider) {
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public AnnouncementService get() {
    return providesApi(networkConfigProvider.get());
  }

  public static AnnouncementApi_ProvidesApiFactory create(
      Provider<QuameviaBoundNetworkComponent> networkConfigProvider) {
    return new AnnouncementApi_ProvidesApiFactory(networkConfigProvider);
  }

  public static AnnouncementService providesApi(QuameviaBoundNetworkComponent networkConfig) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing service fails here rather than at a later call site.
    return Preconditions.checkNotNullFromProvides(AnnouncementApi.INSTANCE.providesApi(networkConfig));
  }
}
