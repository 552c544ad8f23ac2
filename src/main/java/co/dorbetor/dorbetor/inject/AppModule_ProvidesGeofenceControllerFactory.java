/*
 * Supplies a GeofenceController typed to ObservableLocation, built by
 * AppModule.INSTANCE.providesGeofenceController from the Context that contextProvider yields. The
 * factory stores only that provider and resolves it inside get(), so no Context is looked up until
 * a controller is requested.
 */
package co.dorbetor.dorbetor.inject;

import android.content.Context;

import co.dorbetor.base.location.GeofenceController;
import co.dorbetor.data.entities.ObservableLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesGeofenceControllerFactory implements Factory<GeofenceController<ObservableLocation>> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesGeofenceControllerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeofenceController<ObservableLocation> get() {
    return providesGeofenceController(contextProvider.get());
  }

  public static AppModule_ProvidesGeofenceControllerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesGeofenceControllerFactory(contextProvider);
  }

  public static GeofenceController<ObservableLocation> providesGeofenceController(
      Context context) {
    // A null controller from the module raises NullPointerException before it reaches the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGeofenceController(context));
  }
}
