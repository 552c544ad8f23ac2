/*
 * Creates GetOrganizations objects backed by an EmployerList that comes from a provider when get
 * runs.
 */
package co.dorbetor.domain.interactors;

import co.dorbetor.data.entities.EmployerList;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The type parameter T is only passed through to GetOrganizations; the factory does nothing with
 * it, and the same EmployerList provider serves every T.
 */
public final class GetOrganizations_Factory<T> implements Factory<GetOrganizations<T>> {
  private final Provider<EmployerList> employersProvider;

  public GetOrganizations_Factory(Provider<EmployerList> employersProvider) {
    this.employersProvider = employersProvider;
  }

  @Override
  public GetOrganizations<T> get() {
    return newInstance(employersProvider.get());
  }

  /**
   * The caller fixes T at the call site, since the provider argument does not depend on it.
   */
  public static <T> GetOrganizations_Factory<T> create(
      Provider<EmployerList> employersProvider) {
    return new GetOrganizations_Factory<>(employersProvider);
  }

  public static <T> GetOrganizations<T> newInstance(EmployerList employers) {
    return new GetOrganizations<>(employers);
  }
}
