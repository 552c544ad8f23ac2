/*
 * Supplies the VaccineSource from an Android Context, a ResourceHelper and a VaccinationService
 * through VaccineModule.INSTANCE.providesSource. VaccineSource is the type
 * VaccineModule_ProvidesRepoFactory takes when it builds the repository. get() resolves all three
 * providers on each call, and create wires them.
 */
package co.dorbetor.vaccinations.inject;

import android.content.Context;

import co.dorbetor.base.resources.ResourceHelper;
import co.dorbetor.data.repositories.vaccines.VaccineSource;
import co.dorbetor.domain.api.VaccinationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VaccineModule_ProvidesSourceFactory implements Factory<VaccineSource> {
  /**
   * Held unresolved until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ResourceHelper> resourcesProvider;

  private final Provider<VaccinationService> apiProvider;

  public VaccineModule_ProvidesSourceFactory(Provider<Context> contextProvider,
      Provider<ResourceHelper> resourcesProvider,
      Provider<VaccinationService> apiProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public VaccineSource get() {
    // Each call resolves the context, resources and API provider again before delegating.
    return providesSource(contextProvider.get(), resourcesProvider.get(), apiProvider.get());
  }

  public static VaccineModule_ProvidesSourceFactory create(Provider<Context> contextProvider,
      Provider<ResourceHelper> resourcesProvider, Provider<VaccinationService> apiProvider) {
    return new VaccineModule_ProvidesSourceFactory(contextProvider, resourcesProvider, apiProvider);
  }

  public static VaccineSource providesSource(Context context, ResourceHelper resources,
      VaccinationService api) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(VaccineModule.INSTANCE.providesSource(context, resources, api));
  }
}
