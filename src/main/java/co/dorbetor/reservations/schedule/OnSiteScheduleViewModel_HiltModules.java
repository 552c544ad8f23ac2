/*
 * Registers OnSiteScheduleViewModel through two Dagger modules that share one key, the view
 * model's fully qualified class name.
 */
package co.dorbetor.reservations.schedule;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnSiteScheduleViewModel_HiltModules {
  private OnSiteScheduleViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "co.dorbetor.reservations.schedule.OnSiteScheduleViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps that key to the view model; the string must stay identical to the one KeyModule adds to
     * the set, since both entries identify the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("co.dorbetor.reservations.schedule.OnSiteScheduleViewModel")
    public abstract ViewModel binds(OnSiteScheduleViewModel vm);
  }
}
