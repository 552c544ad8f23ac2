/*
 * Supplies the UserScheduleViewModel key string through a stateless singleton factory; get() and
 * the static provide() both delegate to KeyModule.provide().
 */
package co.dorbetor.ui.workintents.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserScheduleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserScheduleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UserScheduleViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created lazily the first time create() touches this holder; JVM class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final UserScheduleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserScheduleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
