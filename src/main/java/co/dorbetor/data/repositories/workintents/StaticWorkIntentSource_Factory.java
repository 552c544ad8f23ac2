/*
 * Builds StaticWorkIntentSource objects for Dagger from a ResourceHelper and
 * AppCoroutineDispatchers. get() pulls one value from each provider and hands both to newInstance,
 * which calls the constructor, so every get() yields a fresh source and nothing is cached here.
 */
package co.dorbetor.data.repositories.workintents;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.base.resources.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaticWorkIntentSource_Factory implements Factory<StaticWorkIntentSource> {
  private final Provider<ResourceHelper> resourcesProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public StaticWorkIntentSource_Factory(Provider<ResourceHelper> resourcesProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.resourcesProvider = resourcesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public StaticWorkIntentSource get() {
    // Java evaluates the arguments left to right, so the resources provider is queried before the
    // dispatchers provider on each call.
    return newInstance(resourcesProvider.get(), dispatchersProvider.get());
  }

  public static StaticWorkIntentSource_Factory create(
      Provider<ResourceHelper> resourcesProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new StaticWorkIntentSource_Factory(resourcesProvider, dispatchersProvider);
  }

  public static StaticWorkIntentSource newInstance(ResourceHelper resources,
      AppCoroutineDispatchers dispatchers) {
    return new StaticWorkIntentSource(resources, dispatchers);
  }
}
