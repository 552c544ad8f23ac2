/*
 * Constructs LoadEmployers on each get call by fetching a ProfileRepository from the stored
 * provider and handing it to newInstance.
 */
package co.dorbetor.profile.usecases;

import co.dorbetor.data.repositories.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadEmployers_Factory implements Factory<LoadEmployers> {
  private final Provider<ProfileRepository> repositoryProvider;

  public LoadEmployers_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadEmployers get() {
    return newInstance(repositoryProvider.get());
  }

  public static LoadEmployers_Factory create(Provider<ProfileRepository> repositoryProvider) {
    // This only wraps the provider; the repository is looked up when get runs.
    return new LoadEmployers_Factory(repositoryProvider);
  }

  public static LoadEmployers newInstance(ProfileRepository repository) {
    return new LoadEmployers(repository);
  }
}
