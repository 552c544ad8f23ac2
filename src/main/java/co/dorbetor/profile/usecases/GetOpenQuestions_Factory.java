/*
 * Constructs GetOpenQuestions on demand: each get call pulls a ProfileRepository from the stored
 * provider and passes it to the constructor through newInstance.
 */
package co.dorbetor.profile.usecases;

import co.dorbetor.data.repositories.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOpenQuestions_Factory implements Factory<GetOpenQuestions> {
  private final Provider<ProfileRepository> repositoryProvider;

  public GetOpenQuestions_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOpenQuestions get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetOpenQuestions_Factory create(Provider<ProfileRepository> repositoryProvider) {
    // create does nothing beyond storing the provider, so building the factory never touches the
    // repository.
    return new GetOpenQuestions_Factory(repositoryProvider);
  }

  public static GetOpenQuestions newInstance(ProfileRepository repository) {
    return new GetOpenQuestions(repository);
  }
}
