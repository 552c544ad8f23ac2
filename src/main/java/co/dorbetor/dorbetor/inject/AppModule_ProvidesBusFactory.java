/*
 * Produces the EventBus by delegating to AppModule.INSTANCE.providesBus, fetching the Context
 * again on each get().
 */
package co.dorbetor.dorbetor.inject;

import android.content.Context;

import co.dorbetor.base.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesBusFactory implements Factory<EventBus> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesBusFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventBus get() {
    return providesBus(contextProvider.get());
  }

  public static AppModule_ProvidesBusFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesBusFactory(contextProvider);
  }

  public static EventBus providesBus(Context context) {
    // The module result passes through a null check that throws NullPointerException, so this
    // method either returns a non-null bus or throws.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesBus(context));
  }
}
