/*
 * Supplies the view model's key string through one shared factory instance, created lazily by a
 * holder class, and delegates to KeyModule.provide() on every call.
 */
package co.dorbetor.reservations.schedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnSiteScheduleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnSiteScheduleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null, because a provides method may not yield null.
    return Preconditions.checkNotNullFromProvides(OnSiteScheduleViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OnSiteScheduleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnSiteScheduleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
