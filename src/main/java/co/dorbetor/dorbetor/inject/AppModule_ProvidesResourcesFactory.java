/*
 * Supplies the ResourceHelper that PulseViewModel_Factory takes as its fourth dependency.
 * AppModule.INSTANCE.providesResources builds it from a Context fetched inside get().
 */
package co.dorbetor.dorbetor.inject;

import android.content.Context;

import co.dorbetor.base.resources.ResourceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesResourcesFactory implements Factory<ResourceHelper> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesResourcesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceHelper get() {
    return providesResources(contextProvider.get());
  }

  public static AppModule_ProvidesResourcesFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesResourcesFactory(contextProvider);
  }

  public static ResourceHelper providesResources(Context context) {
    // Can be called without a provider. The null check turns a null module result into a
    // NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesResources(context));
  }
}
