/*
 * Builds a QuameviaBoundNetworkComponent from an Android Context and two strings, a config key and
 * an API URL, by delegating to NetworkModule.INSTANCE.providesQuameviaNetworkBound. get() resolves
 * the three providers and passes them by position through the static method, which rejects a null
 * result.
 */
package co.dorbetor.domain.inject;

import android.content.Context;

import co.dorbetor.dorbetor.network.quamevia.framework.QuameviaBoundNetworkComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for QuameviaBoundNetworkComponent, the type that each ProvidesApiFactory in this
 * package takes as input.
 */
public final class NetworkModule_ProvidesQuameviaNetworkBoundFactory implements Factory<QuameviaBoundNetworkComponent> {
  private final Provider<Context> contextProvider;

  /**
   * configKeyProvider and apiUrlProvider are both Provider<String>, so swapping them in the
   * constructor, in create or in the static call still compiles. Keep the order context,
   * configKey, apiUrl everywhere.
   */
  private final Provider<String> configKeyProvider;

  private final Provider<String> apiUrlProvider;

  public NetworkModule_ProvidesQuameviaNetworkBoundFactory(Provider<Context> contextProvider,
      Provider<String> configKeyProvider, Provider<String> apiUrlProvider) {
    this.contextProvider = contextProvider;
    this.configKeyProvider = configKeyProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public QuameviaBoundNetworkComponent get() {
    // Nothing is cached here: each get() asks NetworkModule for a component built from the three
    // values read at that moment.
    return providesQuameviaNetworkBound(contextProvider.get(), configKeyProvider.get(), apiUrlProvider.get());
  }

  public static NetworkModule_ProvidesQuameviaNetworkBoundFactory create(
      Provider<Context> contextProvider, Provider<String> configKeyProvider,
      Provider<String> apiUrlProvider) {
    return new NetworkModule_ProvidesQuameviaNetworkBoundFactory(contextProvider, configKeyProvider, apiUrlProvider);
  }

  public static QuameviaBoundNetworkComponent providesQuameviaNetworkBound(Context context,
      String configKey, String apiUrl) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesQuameviaNetworkBound(context, configKey, apiUrl));
  }
}
