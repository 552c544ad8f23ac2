/*
 * Supplies the cache directory File by passing the Context from its provider to
 * AppModule.INSTANCE.provideCacheDir on every get(). The static provideCacheDir lets callers that
 * already have a Context skip the provider.
 */
package co.dorbetor.dorbetor.inject;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class AppModule_ProvideCacheDirFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideCacheDirFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideCacheDir(contextProvider.get());
  }

  public static AppModule_ProvideCacheDirFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideCacheDirFactory(contextProvider);
  }

  public static File provideCacheDir(Context context) {
    // If the module method returns a null directory, this throws NullPointerException instead of
    // passing null on.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCacheDir(context));
  }
}
