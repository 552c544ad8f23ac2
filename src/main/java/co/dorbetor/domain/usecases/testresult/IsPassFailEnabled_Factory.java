/*
 * Creates IsPassFailEnabled instances for Dagger from an EmployerList provider rather than from a
 * repository: get() asks the provider on each call and hands the EmployerList to newInstance,
 * which builds a new IsPassFailEnabled around it.
 */
package co.dorbetor.domain.usecases.testresult;

import co.dorbetor.data.entities.EmployerList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsPassFailEnabled_Factory implements Factory<IsPassFailEnabled> {
  private final Provider<EmployerList> employersProvider;

  public IsPassFailEnabled_Factory(Provider<EmployerList> employersProvider) {
    this.employersProvider = employersProvider;
  }

  @Override
  public IsPassFailEnabled get() {
    return newInstance(employersProvider.get());
  }

  public static IsPassFailEnabled_Factory create(Provider<EmployerList> employersProvider) {
    return new IsPassFailEnabled_Factory(employersProvider);
  }

  public static IsPassFailEnabled newInstance(EmployerList employers) {
    return new IsPassFailEnabled(employers);
  }
}
