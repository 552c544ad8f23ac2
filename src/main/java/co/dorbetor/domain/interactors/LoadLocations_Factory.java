/*
 * Builds LoadLocations objects for Dagger. The three providers are held from construction, and
 * each get() call asks each provider for one value (repository, mapper, then dispatchers) and
 * passes them to newInstance, which calls the LoadLocations constructor. create is the static way
 * to build the factory, and newInstance is the way to skip the providers.
 */
package co.dorbetor.domain.interactors;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.mappers.LocationToLocationItem;
import co.dorbetor.data.repositories.reservations.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadLocations_Factory implements Factory<LoadLocations> {
  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<LocationToLocationItem> mapperProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public LoadLocations_Factory(Provider<LocationRepository> repositoryProvider,
      Provider<LocationToLocationItem> mapperProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in repository, mapper,
   * dispatchers order, and each call builds a new LoadLocations.
   */
  @Override
  public LoadLocations get() {
    return newInstance(repositoryProvider.get(), mapperProvider.get(), dispatchersProvider.get());
  }

  public static LoadLocations_Factory create(Provider<LocationRepository> repositoryProvider,
      Provider<LocationToLocationItem> mapperProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new LoadLocations_Factory(repositoryProvider, mapperProvider, dispatchersProvider);
  }

  public static LoadLocations newInstance(LocationRepository repository,
      LocationToLocationItem mapper, AppCoroutineDispatchers dispatchers) {
    return new LoadLocations(repository, mapper, dispatchers);
  }
}
