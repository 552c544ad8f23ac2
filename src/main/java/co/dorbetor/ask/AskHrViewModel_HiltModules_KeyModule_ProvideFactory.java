/*
 * Supplies the AskHrViewModel key string from AskHrViewModel_HiltModules.KeyModule as a Dagger
 * factory, shared through one lazily created instance.
 */
package co.dorbetor.ask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AskHrViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AskHrViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized only on first use, so class initialization creates the shared
    // factory lazily and thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(AskHrViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AskHrViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AskHrViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
