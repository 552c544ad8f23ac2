/*
 * Yields the IntentFilterCache by passing a Context to
 * AppModule.INSTANCE.providesIntentFilterCache. get() fetches the Context and calls the module
 * each time, so any sharing of one cache across callers has to come from the module or an outer
 * scope.
 */
package co.dorbetor.dorbetor.inject;

import android.content.Context;

import co.dorbetor.data.repositories.workintents.IntentFilterCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesIntentFilterCacheFactory implements Factory<IntentFilterCache> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesIntentFilterCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IntentFilterCache get() {
    return providesIntentFilterCache(contextProvider.get());
  }

  public static AppModule_ProvidesIntentFilterCacheFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesIntentFilterCacheFactory(contextProvider);
  }

  public static IntentFilterCache providesIntentFilterCache(Context context) {
    // Throws NullPointerException if the module returns null, rather than returning a missing
    // cache.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesIntentFilterCache(context));
  }
}
