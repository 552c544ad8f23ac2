/*
 * Builds GetCompanyLogo instances from an EmployerList and NightModeSettings, each reached through
 * a Provider that get resolves at call time. newInstance holds the plain constructor call, so code
 * that already has both values can use it without any providers.
 */
package co.dorbetor.domain.interactors;

import co.dorbetor.data.entities.EmployerList;
import co.dorbetor.data.persistence.NightModeSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCompanyLogo_Factory implements Factory<GetCompanyLogo> {
  private final Provider<EmployerList> employerStoreProvider;

  private final Provider<NightModeSettings> nightModeSettingsProvider;

  public GetCompanyLogo_Factory(Provider<EmployerList> employerStoreProvider,
      Provider<NightModeSettings> nightModeSettingsProvider) {
    this.employerStoreProvider = employerStoreProvider;
    this.nightModeSettingsProvider = nightModeSettingsProvider;
  }

  @Override
  public GetCompanyLogo get() {
    // Both providers are resolved on every call, the employer list first, and a new GetCompanyLogo
    // is returned each time.
    return newInstance(employerStoreProvider.get(), nightModeSettingsProvider.get());
  }

  public static GetCompanyLogo_Factory create(Provider<EmployerList> employerStoreProvider,
      Provider<NightModeSettings> nightModeSettingsProvider) {
    return new GetCompanyLogo_Factory(employerStoreProvider, nightModeSettingsProvider);
  }

  public static GetCompanyLogo newInstance(EmployerList employerStore,
      NightModeSettings nightModeSettings) {
    // The values pass straight into the constructor without a null check.
    return new GetCompanyLogo(employerStore, nightModeSettings);
  }
}
