/*
 * Creates a CTGBus from a Context. get() resolves the held provider on each call and builds a new
 * bus every time, while newInstance builds one from a Context that is already available.
 */
package co.dorbetor.base.eventbus;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CTGBus_Factory implements Factory<CTGBus> {
  private final Provider<Context> contextProvider;

  public CTGBus_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CTGBus get() {
    return newInstance(contextProvider.get());
  }

  public static CTGBus_Factory create(Provider<Context> contextProvider) {
    return new CTGBus_Factory(contextProvider);
  }

  public static CTGBus newInstance(Context context) {
    return new CTGBus(context);
  }
}
