/*
 * Exposes KeyModule's view model name as a Factory<String>, and provide() throws
 * NullPointerException if that name is ever null.
 */
package co.dorbetor.reservations.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationSelectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LocationSelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes InstanceHolder once, on first access, so every create() returns the same
    // stateless instance without locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LocationSelectViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LocationSelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationSelectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
