/*
 * Builds GetSubmissions instances from a SubmissionsRepository, a SubmissionToSubmissionItem
 * mapper and coroutine dispatchers. get resolves the three stored providers only when it is called
 * and forwards the values to newInstance, which calls the constructor. The static newInstance can
 * be used directly when the three values are already available.
 */
package co.dorbetor.domain.interactors;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.mappers.SubmissionToSubmissionItem;
import co.dorbetor.data.repositories.reservations.SubmissionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSubmissions_Factory implements Factory<GetSubmissions> {
  private final Provider<SubmissionsRepository> repositoryProvider;

  private final Provider<SubmissionToSubmissionItem> mapperProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public GetSubmissions_Factory(Provider<SubmissionsRepository> repositoryProvider,
      Provider<SubmissionToSubmissionItem> mapperProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetSubmissions get() {
    // The providers are resolved anew on every call in repository, mapper, dispatchers order, so
    // each request returns a new GetSubmissions.
    return newInstance(repositoryProvider.get(), mapperProvider.get(), dispatchersProvider.get());
  }

  public static GetSubmissions_Factory create(Provider<SubmissionsRepository> repositoryProvider,
      Provider<SubmissionToSubmissionItem> mapperProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new GetSubmissions_Factory(repositoryProvider, mapperProvider, dispatchersProvider);
  }

  public static GetSubmissions newInstance(SubmissionsRepository repository,
      SubmissionToSubmissionItem mapper, AppCoroutineDispatchers dispatchers) {
    // The resolved values go straight to the constructor without a null check.
    return new GetSubmissions(repository, mapper, dispatchers);
  }
}
