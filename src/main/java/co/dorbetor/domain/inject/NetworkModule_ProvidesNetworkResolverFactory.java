/*
 * Provides the NetworkResolver by handing an Android Context to
 * NetworkModule.INSTANCE.providesNetworkResolver, reading the Context provider on each get().
 * NetworkResolver is also one of the five inputs of BadgeSourceModule_ProvidesSourceFactory.
 */
package co.dorbetor.domain.inject;

import android.content.Context;

import co.dorbetor.dorbetor.network.NetworkResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesNetworkResolverFactory implements Factory<NetworkResolver> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesNetworkResolverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkResolver get() {
    return providesNetworkResolver(contextProvider.get());
  }

  public static NetworkModule_ProvidesNetworkResolverFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesNetworkResolverFactory(contextProvider);
  }

  public static NetworkResolver providesNetworkResolver(Context context) {
    // A null from the module surfaces here as a NullPointerException rather than later in code
    // that uses the resolver.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesNetworkResolver(context));
  }
}
