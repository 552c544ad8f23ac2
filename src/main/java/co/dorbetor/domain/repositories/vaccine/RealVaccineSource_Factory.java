/*
 * Supplies RealVaccineSource instances by resolving a Context provider and a VaccinationService
 * provider on every get call. It passes them, context first, to the constructor through
 * newInstance.
 */
package co.dorbetor.domain.repositories.vaccine;

import android.content.Context;

import co.dorbetor.domain.api.VaccinationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealVaccineSource_Factory implements Factory<RealVaccineSource> {
  private final Provider<Context> contextProvider;

  private final Provider<VaccinationService> apiProvider;

  public RealVaccineSource_Factory(Provider<Context> contextProvider,
      Provider<VaccinationService> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RealVaccineSource get() {
    // Nothing is cached here, so two calls to get yield two distinct RealVaccineSource objects.
    return newInstance(contextProvider.get(), apiProvider.get());
  }

  public static RealVaccineSource_Factory create(Provider<Context> contextProvider,
      Provider<VaccinationService> apiProvider) {
    return new RealVaccineSource_Factory(contextProvider, apiProvider);
  }

  /**
   * Builds a source from values the caller already holds.
   */
  public static RealVaccineSource newInstance(Context context, VaccinationService api) {
    return new RealVaccineSource(context, api);
  }
}
