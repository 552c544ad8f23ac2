/*
 * Supplies LinkViewModel's key string to Dagger through one shared factory instance. get() and the
 * static provide() both delegate to KeyModule.provide() and reject a null result.
 */
package co.dorbetor.dorbetor.ui.link;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LinkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LinkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LinkViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class defers creating the shared instance until create() first touches it, and Java
  // class initialisation makes that creation thread-safe.
  private static final class InstanceHolder {
    private static final LinkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LinkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
