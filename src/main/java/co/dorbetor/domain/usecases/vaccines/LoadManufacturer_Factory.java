/*
 * Supplies LoadManufacturer objects to Dagger from a VaccineRepository provider and a
 * VaccineTypeToManufacturer provider. Both are kept as final fields, and each get() asks them for
 * their values, repository first, and passes the results to newInstance, which builds a new
 * LoadManufacturer.
 */
package co.dorbetor.domain.usecases.vaccines;

import co.dorbetor.data.mappers.VaccineTypeToManufacturer;
import co.dorbetor.data.repositories.vaccines.VaccineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadManufacturer_Factory implements Factory<LoadManufacturer> {
  private final Provider<VaccineRepository> repositoryProvider;

  private final Provider<VaccineTypeToManufacturer> mapperProvider;

  public LoadManufacturer_Factory(Provider<VaccineRepository> repositoryProvider,
      Provider<VaccineTypeToManufacturer> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LoadManufacturer get() {
    return newInstance(repositoryProvider.get(), mapperProvider.get());
  }

  public static LoadManufacturer_Factory create(Provider<VaccineRepository> repositoryProvider,
      Provider<VaccineTypeToManufacturer> mapperProvider) {
    return new LoadManufacturer_Factory(repositoryProvider, mapperProvider);
  }

  /**
   * This skips the providers entirely, for callers that already have a repository and a mapper in
   * hand.
   */
  public static LoadManufacturer newInstance(VaccineRepository repository,
      VaccineTypeToManufacturer mapper) {
    return new LoadManufacturer(repository, mapper);
  }
}
