/*
 * Supplies FetchOrganizationalWorkIntents objects wired with coroutine dispatchers, a
 * WorkIntentRepository and a WorkIntentMapper. The three providers are stored at construction or
 * through create and are resolved only when get runs, so building the factory does not build its
 * dependencies. get then passes the resolved values to newInstance, which simply calls the
 * constructor.
 */
package co.dorbetor.domain.interactors;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.mappers.WorkIntentMapper;
import co.dorbetor.data.repositories.workintents.WorkIntentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchOrganizationalWorkIntents_Factory implements Factory<FetchOrganizationalWorkIntents> {
  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<WorkIntentRepository> repositoryProvider;

  private final Provider<WorkIntentMapper> mapperProvider;

  public FetchOrganizationalWorkIntents_Factory(Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<WorkIntentRepository> repositoryProvider,
      Provider<WorkIntentMapper> mapperProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FetchOrganizationalWorkIntents get() {
    // Each call resolves all three providers again and returns a new object; whether the
    // repository or mapper inside it is shared depends on how those providers are bound.
    return newInstance(dispatchersProvider.get(), repositoryProvider.get(), mapperProvider.get());
  }

  public static FetchOrganizationalWorkIntents_Factory create(
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<WorkIntentRepository> repositoryProvider,
      Provider<WorkIntentMapper> mapperProvider) {
    return new FetchOrganizationalWorkIntents_Factory(dispatchersProvider, repositoryProvider, mapperProvider);
  }

  public static FetchOrganizationalWorkIntents newInstance(AppCoroutineDispatchers dispatchers,
      WorkIntentRepository repository, WorkIntentMapper mapper) {
    // The arguments keep the constructor's order of dispatchers, repository, mapper, and there is
    // no null check between the providers and the constructor.
    return new FetchOrganizationalWorkIntents(dispatchers, repository, mapper);
  }
}
