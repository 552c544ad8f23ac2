/*
 * Builds a PulseRepository from a PulseService and a DataProcessor by delegating to
 * PulseModule.INSTANCE.providesRepo. get() pulls both dependencies from their providers on every
 * call, so each request runs the module method again. The static providesRepo lets callers that
 * already hold both arguments skip the providers.
 */
package co.dorbetor.dorbetor.employer.pulse.inject;

import co.dorbetor.dorbetor.employer.pulse.repository.PulseRepository;
import co.dorbetor.dorbetor.network.config.api.PulseService;
import co.dorbetor.data.persistence.DataProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PulseModule_ProvidesRepoFactory implements Factory<PulseRepository> {
  private final Provider<PulseService> apiProvider;

  private final Provider<DataProcessor> processorProvider;

  public PulseModule_ProvidesRepoFactory(Provider<PulseService> apiProvider,
      Provider<DataProcessor> processorProvider) {
    this.apiProvider = apiProvider;
    this.processorProvider = processorProvider;
  }

  @Override
  public PulseRepository get() {
    return providesRepo(apiProvider.get(), processorProvider.get());
  }

  public static PulseModule_ProvidesRepoFactory create(Provider<PulseService> apiProvider,
      Provider<DataProcessor> processorProvider) {
    return new PulseModule_ProvidesRepoFactory(apiProvider, processorProvider);
  }

  public static PulseRepository providesRepo(PulseService api, DataProcessor processor) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null repository fails here instead of at its first use.
    return Preconditions.checkNotNullFromProvides(PulseModule.INSTANCE.providesRepo(api, processor));
  }
}
