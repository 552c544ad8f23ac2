/*
 * Produces FetchWorkIntentsForPerson instances from coroutine dispatchers, a WorkIntentRepository
 * and a WorkIntentMapper. Providers are kept unresolved until get, which resolves each one and
 * forwards the values to newInstance. newInstance can also be called directly with ready values
 * when no providers are at hand.
 */
package co.dorbetor.domain.interactors;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.mappers.WorkIntentMapper;
import co.dorbetor.data.repositories.workintents.WorkIntentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchWorkIntentsForPerson_Factory implements Factory<FetchWorkIntentsForPerson> {
  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<WorkIntentRepository> repositoryProvider;

  private final Provider<WorkIntentMapper> mapperProvider;

  public FetchWorkIntentsForPerson_Factory(Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<WorkIntentRepository> repositoryProvider,
      Provider<WorkIntentMapper> mapperProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FetchWorkIntentsForPerson get() {
    // Every get resolves all three providers again in dispatcher, repository, mapper order and
    // creates a fresh FetchWorkIntentsForPerson.
    return newInstance(dispatchersProvider.get(), repositoryProvider.get(), mapperProvider.get());
  }

  public static FetchWorkIntentsForPerson_Factory create(
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<WorkIntentRepository> repositoryProvider,
      Provider<WorkIntentMapper> mapperProvider) {
    return new FetchWorkIntentsForPerson_Factory(dispatchersProvider, repositoryProvider, mapperProvider);
  }

  public static FetchWorkIntentsForPerson newInstance(AppCoroutineDispatchers dispatchers,
      WorkIntentRepository repository, WorkIntentMapper mapper) {
    // The dependency types and order match those used for FetchOrganizationalWorkIntents, so both
    // interactors can draw on the same three bindings.
    return new FetchWorkIntentsForPerson(dispatchers, repository, mapper);
  }
}
