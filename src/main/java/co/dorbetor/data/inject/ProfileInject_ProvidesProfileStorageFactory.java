/*
 * Supplies a Profile from a DataProcessor and a ResourceHelper, both resolved on each get and
 * handed to ProfileInject.providesProfileStorage.
 */
package co.dorbetor.data.inject;

import co.dorbetor.base.resources.ResourceHelper;
import co.dorbetor.data.entities.Profile;
import co.dorbetor.data.persistence.DataProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileInject_ProvidesProfileStorageFactory implements Factory<Profile> {
  private final Provider<DataProcessor> processorProvider;

  private final Provider<ResourceHelper> resourcesProvider;

  public ProfileInject_ProvidesProfileStorageFactory(Provider<DataProcessor> processorProvider,
      Provider<ResourceHelper> resourcesProvider) {
    this.processorProvider = processorProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Profile get() {
    // Both providers are resolved here, processor before resources, and the module is asked again
    // on every call.
    return providesProfileStorage(processorProvider.get(), resourcesProvider.get());
  }

  public static ProfileInject_ProvidesProfileStorageFactory create(
      Provider<DataProcessor> processorProvider, Provider<ResourceHelper> resourcesProvider) {
    return new ProfileInject_ProvidesProfileStorageFactory(processorProvider, resourcesProvider);
  }

  public static Profile providesProfileStorage(DataProcessor processor, ResourceHelper resources) {
    // The module's value is returned as is, with no null check, so whatever it returns, null
    // included, reaches the caller.
    return ProfileInject.INSTANCE.providesProfileStorage(processor, resources);
  }
}
