/*
 * Registers ReserveSpaceViewModel with Hilt in two modules. BindsModule puts the view model into a
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to a
 * string set, so the two strings must stay identical.
 */
package co.dorbetor.reservations.reserve;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReserveSpaceViewModel_HiltModules {
  private ReserveSpaceViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("co.dorbetor.reservations.reserve.ReserveSpaceViewModel")
    public abstract ViewModel binds(ReserveSpaceViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "co.dorbetor.reservations.reserve.ReserveSpaceViewModel";
    }
  }
}
