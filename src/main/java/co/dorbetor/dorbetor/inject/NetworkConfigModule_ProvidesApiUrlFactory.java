/*
 * Provides the API URL string from NetworkConfigModule.INSTANCE. With no inputs, create() returns
 * one lazily built shared factory.
 */
package co.dorbetor.dorbetor.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkConfigModule_ProvidesApiUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return providesApiUrl();
  }

  public static NetworkConfigModule_ProvidesApiUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesApiUrl() {
    // A null URL from the module throws NullPointerException here instead of reaching whatever
    // consumes it.
    return Preconditions.checkNotNullFromProvides(NetworkConfigModule.INSTANCE.providesApiUrl());
  }

  private static final class InstanceHolder {
    private static final NetworkConfigModule_ProvidesApiUrlFactory INSTANCE = new NetworkConfigModule_ProvidesApiUrlFactory();
  }
}
