/*
 * Builds AndroidGeofenceController objects. get() takes a Context from the provider and passes it
 * to the controller's constructor through newInstance.
 */
package co.dorbetor.dorbetor.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidGeofenceController_Factory implements Factory<AndroidGeofenceController> {
  private final Provider<Context> contextProvider;

  public AndroidGeofenceController_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidGeofenceController get() {
    // Nothing is cached, so every call constructs a new controller.
    return newInstance(contextProvider.get());
  }

  public static AndroidGeofenceController_Factory create(Provider<Context> contextProvider) {
    return new AndroidGeofenceController_Factory(contextProvider);
  }

  public static AndroidGeofenceController newInstance(Context context) {
    return new AndroidGeofenceController(context);
  }
}
