/*
 * Dagger factory that supplies the SubmitTestResultRecord use case from a TestResultRepository and
 * AppCoroutineDispatchers. get resolves both providers and passes them to the static
 * providesSubmitResult, which delegates to the TestResultModule singleton. The factory stores only
 * providers, so a repository is obtained afresh from its provider on each get.
 */
package co.dorbetor.testresults.inject;

import co.dorbetor.base.dispatchers.AppCoroutineDispatchers;
import co.dorbetor.data.repositories.testresult.TestResultRepository;
import co.dorbetor.domain.usecases.testresult.SubmitTestResultRecord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestResultModule_ProvidesSubmitResultFactory implements Factory<SubmitTestResultRecord> {
  private final Provider<TestResultRepository> repositoryProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public TestResultModule_ProvidesSubmitResultFactory(
      Provider<TestResultRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SubmitTestResultRecord get() {
    // Repository is resolved before the dispatchers, matching the module method's parameter order.
    return providesSubmitResult(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static TestResultModule_ProvidesSubmitResultFactory create(
      Provider<TestResultRepository> repositoryProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new TestResultModule_ProvidesSubmitResultFactory(repositoryProvider, dispatchersProvider);
  }

  public static SubmitTestResultRecord providesSubmitResult(TestResultRepository repository,
      AppCoroutineDispatchers dispatchers) {
    // The non-null check throws if the module returns null, so consumers never receive a missing
    // use case.
    return Preconditions.checkNotNullFromProvides(TestResultModule.INSTANCE.providesSubmitResult(repository, dispatchers));
  }
}
