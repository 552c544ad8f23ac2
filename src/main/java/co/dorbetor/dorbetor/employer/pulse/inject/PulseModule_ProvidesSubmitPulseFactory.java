/*
 * Supplies the SubmitPulse use case by passing a PulseRepository, fetched from its provider on
 * each get(), to PulseModule.INSTANCE.providesSubmitPulse.
 */
package co.dorbetor.dorbetor.employer.pulse.inject;

import co.dorbetor.dorbetor.employer.pulse.repository.PulseRepository;
import co.dorbetor.dorbetor.employer.pulse.usecases.SubmitPulse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulseModule_ProvidesSubmitPulseFactory implements Factory<SubmitPulse> {
  private final Provider<PulseRepository> repositoryProvider;

  public PulseModule_ProvidesSubmitPulseFactory(Provider<PulseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubmitPulse get() {
    // The repository is resolved before the module method runs, so a failing repository provider
    // stops construction before any SubmitPulse exists.
    return providesSubmitPulse(repositoryProvider.get());
  }

  public static PulseModule_ProvidesSubmitPulseFactory create(
      Provider<PulseRepository> repositoryProvider) {
    return new PulseModule_ProvidesSubmitPulseFactory(repositoryProvider);
  }

  public static SubmitPulse providesSubmitPulse(PulseRepository repository) {
    // A null result from the module method raises NullPointerException here rather than being
    // handed to callers.
    return Preconditions.checkNotNullFromProvides(PulseModule.INSTANCE.providesSubmitPulse(repository));
  }
}
