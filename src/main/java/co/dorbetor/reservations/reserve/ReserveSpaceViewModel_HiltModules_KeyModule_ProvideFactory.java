/*
 * Exposes KeyModule's view model name as a Factory<String>, and provide() throws
 * NullPointerException if that name is ever null.
 */
package co.dorbetor.reservations.reserve;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReserveSpaceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReserveSpaceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes InstanceHolder once, on first access, so every create() returns the same
    // stateless instance without locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReserveSpaceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReserveSpaceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReserveSpaceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
