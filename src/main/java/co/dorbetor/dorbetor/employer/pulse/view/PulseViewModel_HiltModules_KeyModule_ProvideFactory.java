/*
 * Exposes KeyModule.provide() as a Factory<String>. Because it has no dependencies to hold,
 * callers share one lazily created instance.
 */
package co.dorbetor.dorbetor.employer.pulse.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PulseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PulseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PulseViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only when create() first touches it, and the JVM does that
   * once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final PulseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PulseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
