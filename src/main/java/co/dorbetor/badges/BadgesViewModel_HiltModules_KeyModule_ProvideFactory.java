/*
 * Exposes the String key from BadgesViewModel_HiltModules.KeyModule.provide as a Dagger Factory.
 * create returns one shared instance held in a lazily initialised holder class. provide checks
 * that the key is non-null before returning it.
 */
package co.dorbetor.badges;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BadgesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BadgesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BadgesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created only when create first touches this holder class, and class loading makes
   * that creation happen once.
   */
  private static final class InstanceHolder {
    private static final BadgesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BadgesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
