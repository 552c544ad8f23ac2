/*
 * Supplies SnackbarManager instances to Dagger. create() hands out one shared factory kept in a
 * holder class that is loaded only on first use, while get() and newInstance() build a fresh
 * SnackbarManager on every call.
 */
package co.dorbetor.ui.compose.utils;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SnackbarManager_Factory implements Factory<SnackbarManager> {
  @Override
  public SnackbarManager get() {
    return newInstance();
  }

  public static SnackbarManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SnackbarManager newInstance() {
    return new SnackbarManager();
  }

  private static final class InstanceHolder {
    private static final SnackbarManager_Factory INSTANCE = new SnackbarManager_Factory();
  }
}
