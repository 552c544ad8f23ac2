/*
 * Registers SubmissionsViewModel with Hilt through two Dagger modules. KeyModule adds the class's
 * fully qualified name to a set of strings, and BindsModule puts the view model into a ViewModel
 * map under that same string, which appears identically in both places.
 */
package co.dorbetor.ui.submission.status.view;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubmissionsViewModel_HiltModules {
  private SubmissionsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "co.dorbetor.ui.submission.status.view.SubmissionsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("co.dorbetor.ui.submission.status.view.SubmissionsViewModel")
    public abstract ViewModel binds(SubmissionsViewModel vm);
  }
}
