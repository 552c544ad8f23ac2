/*
 * Gives Dagger a way to build SubmitTestResultRecord, which needs a TestResultRepository and an
 * AppCoroutineDispatchers. The factory stores a provider for each; get() asks both for their
 * values and passes them to newInstance, which builds a new SubmitTestResultRecord on each call.
 */
package co.dorbetor.domain.usecases.testresult;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.repositories.testresult.TestResultRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitTestResultRecord_Factory implements Factory<SubmitTestResultRecord> {
  private final Provider<TestResultRepository> repositoryProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public SubmitTestResultRecord_Factory(Provider<TestResultRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SubmitTestResultRecord get() {
    // Arguments are evaluated left to right, so the repository provider is queried before the
    // dispatchers provider.
    return newInstance(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static SubmitTestResultRecord_Factory create(
      Provider<TestResultRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new SubmitTestResultRecord_Factory(repositoryProvider, dispatchersProvider);
  }

  /**
   * The parameter order here matches the constructor call below, and callers that already hold
   * both objects can skip the providers.
   */
  public static SubmitTestResultRecord newInstance(TestResultRepository repository,
      AppCoroutineDispatchers dispatchers) {
    return new SubmitTestResultRecord(repository, dispatchers);
  }
}
