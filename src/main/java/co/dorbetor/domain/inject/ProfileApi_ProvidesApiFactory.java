/*
 * Supplies ProfileService by giving the network component from its provider to
 * ProfileApi.INSTANCE.providesApi. ProfileService is the API type that
 * BadgeSourceModule_ProvidesSourceFactory takes as its first input.
 */
package co.dorbetor.domain.inject;

import co.dorbetor.dorbetor.network.quamevia.framework.QuameviaBoundNetworkComponent;
import co.dorbetor.domain.api.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileApi_ProvidesApiFactory implements Factory<ProfileService> {
  private final Provider<QuameviaBoundNetworkComponent> networkConfigProvider;

  public ProfileApi_ProvidesApiFactory(
      Provider<QuameviaBoundNetworkComponent> networkConfigProvider) {
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public ProfileService get() {
    // Each call resolves the component and asks the module again; this factory holds no built
    // service between calls.
    return providesApi(networkConfigProvider.get());
  }

  public static ProfileApi_ProvidesApiFactory create(
      Provider<QuameviaBoundNetworkComponent> networkConfigProvider) {
    return new ProfileApi_ProvidesApiFactory(networkConfigProvider);
  }

  public static ProfileService providesApi(QuameviaBoundNetworkComponent networkConfig) {
    // A null module result throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ProfileApi.INSTANCE.providesApi(networkConfig));
  }
}
