/*
 * Creates SubmitPulse by calling its constructor with a PulseRepository taken from the provider,
 * without going through a module method.
 */
package co.dorbetor.dorbetor.employer.pulse.usecases;

import co.dorbetor.dorbetor.employer.pulse.repository.PulseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitPulse_Factory implements Factory<SubmitPulse> {
  private final Provider<PulseRepository> repositoryProvider;

  public SubmitPulse_Factory(Provider<PulseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubmitPulse get() {
    return newInstance(repositoryProvider.get());
  }

  public static SubmitPulse_Factory create(Provider<PulseRepository> repositoryProvider) {
    return new SubmitPulse_Factory(repositoryProvider);
  }

  public static SubmitPulse newInstance(PulseRepository repository) {
    // Unlike PulseModule_ProvidesSubmitPulseFactory, this has no null check, because a constructor
    // call cannot yield null.
    return new SubmitPulse(repository);
  }
}
