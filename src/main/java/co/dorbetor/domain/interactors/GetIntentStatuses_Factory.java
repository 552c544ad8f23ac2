/*
 * Creates GetIntentStatuses instances from coroutine dispatchers, a WorkIntentRepository and an
 * IntentStatusToItem mapper. The providers passed to the constructor or to create are held
 * unresolved, and get resolves each one before handing the values to newInstance. newInstance does
 * nothing beyond calling the GetIntentStatuses constructor.
 */
package co.dorbetor.domain.interactors;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.mappers.IntentStatusToItem;
import co.dorbetor.data.repositories.workintents.WorkIntentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIntentStatuses_Factory implements Factory<GetIntentStatuses> {
  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<WorkIntentRepository> repositoryProvider;

  private final Provider<IntentStatusToItem> mapperProvider;

  public GetIntentStatuses_Factory(Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<WorkIntentRepository> repositoryProvider,
      Provider<IntentStatusToItem> mapperProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetIntentStatuses get() {
    // Every call resolves all three providers and builds a new GetIntentStatuses; any sharing of
    // the repository or mapper comes from their bindings, not from this factory.
    return newInstance(dispatchersProvider.get(), repositoryProvider.get(), mapperProvider.get());
  }

  public static GetIntentStatuses_Factory create(
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<WorkIntentRepository> repositoryProvider,
      Provider<IntentStatusToItem> mapperProvider) {
    return new GetIntentStatuses_Factory(dispatchersProvider, repositoryProvider, mapperProvider);
  }

  public static GetIntentStatuses newInstance(AppCoroutineDispatchers dispatchers,
      WorkIntentRepository repository, IntentStatusToItem mapper) {
    // No null check is applied to the resolved values before construction.
    return new GetIntentStatuses(dispatchers, repository, mapper);
  }
}
