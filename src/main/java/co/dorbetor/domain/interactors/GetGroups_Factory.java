/*
 * Supplies GetGroups instances that combine coroutine dispatchers, a WorkIntentRepository and a
 * GroupToNameAndUid mapper. The factory keeps only the three providers; get resolves them when it
 * is called and passes the results to newInstance, which runs the constructor. create offers the
 * same construction as a static call.
 */
package co.dorbetor.domain.interactors;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.mappers.GroupToNameAndUid;
import co.dorbetor.data.repositories.workintents.WorkIntentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGroups_Factory implements Factory<GetGroups> {
  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<WorkIntentRepository> repositoryProvider;

  private final Provider<GroupToNameAndUid> mapperProvider;

  public GetGroups_Factory(Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<WorkIntentRepository> repositoryProvider, Provider<GroupToNameAndUid> mapperProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetGroups get() {
    // The three providers are resolved again on each request, so every call yields a new
    // GetGroups.
    return newInstance(dispatchersProvider.get(), repositoryProvider.get(), mapperProvider.get());
  }

  public static GetGroups_Factory create(Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<WorkIntentRepository> repositoryProvider,
      Provider<GroupToNameAndUid> mapperProvider) {
    return new GetGroups_Factory(dispatchersProvider, repositoryProvider, mapperProvider);
  }

  public static GetGroups newInstance(AppCoroutineDispatchers dispatchers,
      WorkIntentRepository repository, GroupToNameAndUid mapper) {
    // The order of dispatchers, repository, mapper matches the constructor, and the distinct
    // parameter types mean a misordered call does not compile.
    return new GetGroups(dispatchers, repository, mapper);
  }
}
