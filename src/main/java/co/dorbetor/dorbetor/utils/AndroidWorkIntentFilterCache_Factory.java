/*
 * Builds AndroidWorkIntentFilterCache objects. get() takes a Context from the injected provider
 * and passes it to the constructor through newInstance.
 */
package co.dorbetor.dorbetor.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidWorkIntentFilterCache_Factory implements Factory<AndroidWorkIntentFilterCache> {
  private final Provider<Context> contextProvider;

  public AndroidWorkIntentFilterCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidWorkIntentFilterCache get() {
    // Nothing is cached, so each call creates a separate cache object.
    return newInstance(contextProvider.get());
  }

  public static AndroidWorkIntentFilterCache_Factory create(Provider<Context> contextProvider) {
    return new AndroidWorkIntentFilterCache_Factory(contextProvider);
  }

  public static AndroidWorkIntentFilterCache newInstance(Context context) {
    return new AndroidWorkIntentFilterCache(context);
  }
}
