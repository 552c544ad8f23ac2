/*
 * Registers UserScheduleViewModel for Hilt's view model lookup. BindsModule places the view model
 * into a string-keyed ViewModel map, and KeyModule contributes the same key string to a set of
 * keys.
 */
package co.dorbetor.ui.workintents.user;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserScheduleViewModel_HiltModules {
  private UserScheduleViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("co.dorbetor.ui.workintents.user.UserScheduleViewModel")
    public abstract ViewModel binds(UserScheduleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this equal to the @StringKey value on binds above.
      return "co.dorbetor.ui.workintents.user.UserScheduleViewModel";
    }
  }
}
