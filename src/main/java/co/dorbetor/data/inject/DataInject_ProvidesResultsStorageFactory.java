/*
 * Supplies a ResultList by resolving a DataProcessor on each get and passing it to
 * DataInject.providesResultsStorage. No instance is held between calls.
 */
package co.dorbetor.data.inject;

import co.dorbetor.data.entities.ResultList;
import co.dorbetor.data.persistence.DataProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataInject_ProvidesResultsStorageFactory implements Factory<ResultList> {
  private final Provider<DataProcessor> processorProvider;

  public DataInject_ProvidesResultsStorageFactory(Provider<DataProcessor> processorProvider) {
    this.processorProvider = processorProvider;
  }

  @Override
  public ResultList get() {
    // Each call resolves the processor anew and reaches the module method again.
    return providesResultsStorage(processorProvider.get());
  }

  public static DataInject_ProvidesResultsStorageFactory create(
      Provider<DataProcessor> processorProvider) {
    return new DataInject_ProvidesResultsStorageFactory(processorProvider);
  }

  public static ResultList providesResultsStorage(DataProcessor processor) {
    // A null ResultList from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataInject.INSTANCE.providesResultsStorage(processor));
  }
}
