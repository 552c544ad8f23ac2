/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. create() returns one shared instance
 * from a holder class. get() and the static provide() both return the view model's class-name key
 * after Preconditions.checkNotNullFromProvides rejects a null result.
 */
package co.dorbetor.ui.submission.status.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubmissionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubmissionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SubmissionsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SubmissionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubmissionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
