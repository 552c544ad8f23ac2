/*
 * Supplies GetWorkIntentLocations instances wired with coroutine dispatchers, a
 * WorkIntentRepository and a LocationToLocationItem mapper. The factory stores the three providers
 * and resolves them only inside get, then hands the values to newInstance for construction. create
 * is the static counterpart of the constructor.
 */
package co.dorbetor.domain.interactors;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.mappers.LocationToLocationItem;
import co.dorbetor.data.repositories.workintents.WorkIntentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWorkIntentLocations_Factory implements Factory<GetWorkIntentLocations> {
  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<WorkIntentRepository> repositoryProvider;

  private final Provider<LocationToLocationItem> mapperProvider;

  public GetWorkIntentLocations_Factory(Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<WorkIntentRepository> repositoryProvider,
      Provider<LocationToLocationItem> mapperProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetWorkIntentLocations get() {
    // Each call resolves every provider again and builds a new GetWorkIntentLocations; whether the
    // dependencies are shared depends on their bindings.
    return newInstance(dispatchersProvider.get(), repositoryProvider.get(), mapperProvider.get());
  }

  public static GetWorkIntentLocations_Factory create(
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<WorkIntentRepository> repositoryProvider,
      Provider<LocationToLocationItem> mapperProvider) {
    return new GetWorkIntentLocations_Factory(dispatchersProvider, repositoryProvider, mapperProvider);
  }

  public static GetWorkIntentLocations newInstance(AppCoroutineDispatchers dispatchers,
      WorkIntentRepository repository, LocationToLocationItem mapper) {
    // The order of dispatchers, repository, mapper matches the constructor, and the distinct
    // parameter types make a misordered call fail to compile.
    return new GetWorkIntentLocations(dispatchers, repository, mapper);
  }
}
