/*
 * Creates CreateWorkRequests instances from a WorkIntentRepository and AppCoroutineDispatchers.
 * get resolves both providers on every call and hands the values to newInstance, which calls the
 * constructor directly; create is a static shorthand for the constructor.
 */
package co.dorbetor.domain.interactors;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.repositories.workintents.WorkIntentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateWorkRequests_Factory implements Factory<CreateWorkRequests> {
  private final Provider<WorkIntentRepository> repositoryProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public CreateWorkRequests_Factory(Provider<WorkIntentRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CreateWorkRequests get() {
    // The repository comes first and the dispatchers second, matching the CreateWorkRequests
    // constructor. Unlike the provides-method factories, no null check happens here.
    return newInstance(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static CreateWorkRequests_Factory create(Provider<WorkIntentRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new CreateWorkRequests_Factory(repositoryProvider, dispatchersProvider);
  }

  public static CreateWorkRequests newInstance(WorkIntentRepository repository,
      AppCoroutineDispatchers dispatchers) {
    return new CreateWorkRequests(repository, dispatchers);
  }
}
