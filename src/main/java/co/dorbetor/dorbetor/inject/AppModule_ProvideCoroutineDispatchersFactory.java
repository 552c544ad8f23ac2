/*
 * Provides AppCoroutineDispatchers from AppModule.INSTANCE without any inputs. The factory
 * therefore keeps no fields, and create() hands out one shared instance from InstanceHolder.
 */
package co.dorbetor.dorbetor.inject;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCoroutineDispatchersFactory implements Factory<AppCoroutineDispatchers> {
  @Override
  public AppCoroutineDispatchers get() {
    return provideCoroutineDispatchers();
  }

  public static AppModule_ProvideCoroutineDispatchersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppCoroutineDispatchers provideCoroutineDispatchers() {
    // Each call goes back to the module method. Whether the same dispatchers object comes back
    // depends on AppModule, not on this factory.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCoroutineDispatchers());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideCoroutineDispatchersFactory INSTANCE = new AppModule_ProvideCoroutineDispatchersFactory();
  }
}
