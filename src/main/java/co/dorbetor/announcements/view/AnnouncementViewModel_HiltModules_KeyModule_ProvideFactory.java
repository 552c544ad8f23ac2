package co.dorbetor.announcements.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnnouncementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AnnouncementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the single shared instance, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AnnouncementViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The instance is created only when create() first touches this holder, and the JVM runs that
   * initialization once, even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final AnnouncementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnnouncementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
