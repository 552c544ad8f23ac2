/*
 * Creates the InAppUpdater by handing the Context from contextProvider to
 * AppModule.INSTANCE.providesInAppUpdater. create() only stores the provider, and get() resolves
 * it on each call.
 */
package co.dorbetor.dorbetor.inject;

import android.content.Context;

import co.dorbetor.dorbetor.updates.InAppUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesInAppUpdaterFactory implements Factory<InAppUpdater> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesInAppUpdaterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InAppUpdater get() {
    return providesInAppUpdater(contextProvider.get());
  }

  public static AppModule_ProvidesInAppUpdaterFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesInAppUpdaterFactory(contextProvider);
  }

  public static InAppUpdater providesInAppUpdater(Context context) {
    // The result is null-checked, so a module method that returns null fails here with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesInAppUpdater(context));
  }
}
