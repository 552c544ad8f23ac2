/*
 * Supplies an EmployerList by resolving a DataProcessor and a ResourceHelper on each get and
 * passing them to DataInject.providesEmployerStorage. create and the constructor only store the
 * providers, so nothing is built until get is called.
 */
package co.dorbetor.data.inject;

import co.dorbetor.base.resources.ResourceHelper;
import co.dorbetor.data.entities.EmployerList;
import co.dorbetor.data.persistence.DataProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataInject_ProvidesEmployerStorageFactory implements Factory<EmployerList> {
  private final Provider<DataProcessor> processorProvider;

  private final Provider<ResourceHelper> resourcesProvider;

  public DataInject_ProvidesEmployerStorageFactory(Provider<DataProcessor> processorProvider,
      Provider<ResourceHelper> resourcesProvider) {
    this.processorProvider = processorProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public EmployerList get() {
    // No instance is kept here, so each call resolves both providers and reaches the module method
    // again.
    return providesEmployerStorage(processorProvider.get(), resourcesProvider.get());
  }

  public static DataInject_ProvidesEmployerStorageFactory create(
      Provider<DataProcessor> processorProvider, Provider<ResourceHelper> resourcesProvider) {
    return new DataInject_ProvidesEmployerStorageFactory(processorProvider, resourcesProvider);
  }

  public static EmployerList providesEmployerStorage(DataProcessor processor,
      ResourceHelper resources) {
    // A null EmployerList from the module fails here with a NullPointerException instead of
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(DataInject.INSTANCE.providesEmployerStorage(processor, resources));
  }
}
