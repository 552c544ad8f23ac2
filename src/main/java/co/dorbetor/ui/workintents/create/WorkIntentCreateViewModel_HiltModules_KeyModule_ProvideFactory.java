/*
 * Exposes WorkIntentCreateViewModel's KeyModule.provide() as a Dagger Factory of String. create()
 * returns one shared instance kept in a holder class. get() and the static provide() return the
 * class-name key after Preconditions.checkNotNullFromProvides rejects a null value.
 */
package co.dorbetor.ui.workintents.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WorkIntentCreateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorkIntentCreateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WorkIntentCreateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WorkIntentCreateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkIntentCreateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
