/*
 * Registers VaccineSubmissionViewModel with Hilt through two Dagger modules. KeyModule adds its
 * class name to a string set, and BindsModule maps that same name to the ViewModel.
 */
package co.dorbetor.vaccinations.view;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VaccineSubmissionViewModel_HiltModules {
  private VaccineSubmissionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey on binds below.
      return "co.dorbetor.vaccinations.view.VaccineSubmissionViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("co.dorbetor.vaccinations.view.VaccineSubmissionViewModel")
    public abstract ViewModel binds(VaccineSubmissionViewModel vm);
  }
}
