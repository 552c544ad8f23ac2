/*
 * Dagger factory that supplies IsPassFailEnabled from an EmployerList. Each get call asks the
 * employers provider for a value and passes it to the static providesPassFail, which delegates to
 * the TestResultModule singleton.
 */
package co.dorbetor.testresults.inject;

import co.dorbetor.data.entities.EmployerList;
import co.dorbetor.domain.usecases.testresult.IsPassFailEnabled;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestResultModule_ProvidesPassFailFactory implements Factory<IsPassFailEnabled> {
  private final Provider<EmployerList> employersProvider;

  public TestResultModule_ProvidesPassFailFactory(Provider<EmployerList> employersProvider) {
    this.employersProvider = employersProvider;
  }

  @Override
  public IsPassFailEnabled get() {
    return providesPassFail(employersProvider.get());
  }

  public static TestResultModule_ProvidesPassFailFactory create(
      Provider<EmployerList> employersProvider) {
    return new TestResultModule_ProvidesPassFailFactory(employersProvider);
  }

  public static IsPassFailEnabled providesPassFail(EmployerList employers) {
    // A null from the module method fails here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(TestResultModule.INSTANCE.providesPassFail(employers));
  }
}
