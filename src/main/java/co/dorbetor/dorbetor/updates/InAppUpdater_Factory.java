/*
 * Builds InAppUpdater objects from three provided values: an Android Context, a debug flag and a
 * default update priority. get() reads each provider once and calls newInstance, which runs the
 * InAppUpdater constructor. create is used to wire up the factory itself.
 */
package co.dorbetor.dorbetor.updates;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppUpdater_Factory implements Factory<InAppUpdater> {
  private final Provider<Context> contextProvider;

  private final Provider<Boolean> debugProvider;

  private final Provider<Integer> defaultUpdatePriorityProvider;

  public InAppUpdater_Factory(Provider<Context> contextProvider, Provider<Boolean> debugProvider,
      Provider<Integer> defaultUpdatePriorityProvider) {
    this.contextProvider = contextProvider;
    this.debugProvider = debugProvider;
    this.defaultUpdatePriorityProvider = defaultUpdatePriorityProvider;
  }

  @Override
  public InAppUpdater get() {
    // The Boolean and Integer are unboxed when passed to newInstance's primitive parameters. If
    // either provider returns null, a NullPointerException is thrown here.
    return newInstance(contextProvider.get(), debugProvider.get(), defaultUpdatePriorityProvider.get());
  }

  public static InAppUpdater_Factory create(Provider<Context> contextProvider,
      Provider<Boolean> debugProvider, Provider<Integer> defaultUpdatePriorityProvider) {
    return new InAppUpdater_Factory(contextProvider, debugProvider, defaultUpdatePriorityProvider);
  }

  /**
   * Builds the updater straight from given values, for callers that already hold them and have no
   * providers.
   */
  public static InAppUpdater newInstance(Context context, boolean debug,
      int defaultUpdatePriority) {
    return new InAppUpdater(context, debug, defaultUpdatePriority);
  }
}
